// Stand-in for the Facebook Audience Network SDK: any ad the SDK serves.
package com.facebook.ads;

public interface Ad {
}
