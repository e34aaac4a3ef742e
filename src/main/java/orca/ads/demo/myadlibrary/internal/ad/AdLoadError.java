/*
 * Carries the error code and message for a failed ad load; toString returns only the message, and
 * callers assign detail directly.
 */
package orca.ads.demo.myadlibrary.internal.ad;

/**
 * 加载广告失败的错误信息
 */
public class AdLoadError {

    public String detail;
    public String message;
    public String code;

    public AdLoadError(){}

    //构造函数
    public AdLoadError(String errorCode,String aMessage){
        message = aMessage;
        code=errorCode;
    }

    @Override
    public String toString(){
        return message;
    }
}
