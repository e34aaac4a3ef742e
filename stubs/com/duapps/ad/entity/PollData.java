// Stand-in for the DU ad server's offer-wall page.
package com.duapps.ad.entity;

import java.util.List;

public class PollData {
    public List<AdData> adList;
    public int totalCount;
    public int pageSize;
    public int pageIndex;
}
