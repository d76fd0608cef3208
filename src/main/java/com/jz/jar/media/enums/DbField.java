/*
 * Single constant, online, which is the same status text the test's playlist rows use.
 */
package com.jz.jar.media.enums;

public enum DbField {
    online
}
