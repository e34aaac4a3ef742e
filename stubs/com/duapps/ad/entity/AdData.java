// Stand-in for the DU ad platform's download ad record.
package com.duapps.ad.entity;

public class AdData {
    public long id;
    public String pkg;
    public int type;
}
