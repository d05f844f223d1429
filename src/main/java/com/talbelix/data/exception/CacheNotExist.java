/*
 * Checked exception always created with the fixed message "Cache not exist".
 */
package com.talbelix.data.exception;

public class CacheNotExist extends Exception {
    public CacheNotExist() {
        super("Cache not exist");
    }
}
