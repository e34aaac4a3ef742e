package orca.ads.demo.myadlibrary.internal.ad;

/**
 * 加载广告失败的错误信息
 */
public class AdError2 {

    /**
     * Neither constructor sets detail, so it stays null unless assigned directly.
     */
    public String detail;
    public String message;
    public String code;

    public AdError2(){}

    //构造函数
    public AdError2(String errorCode,String aMessage){
        message = aMessage;
        code=errorCode;
    }

    @Override
    public String toString(){
        // Only the message is returned; the code is left out.
        return message;
    }
}
