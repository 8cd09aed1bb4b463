package com.weldatra.open;

/**
 * Implemented by the game: gets the pay result code.
 */
public interface PayCallback {
    void callback(String code);
}
