package com.google.android.gms.cleaner.model;

/**
 * Server config of the cleaner SDK; segment_id is its experiment id.
 */
public class ConfigInfo {
    /**
     * Only read in this class; no code here assigns it.
     */
    private String segment_id;

    public String getSegment_id() {
        return segment_id;
    }
}
