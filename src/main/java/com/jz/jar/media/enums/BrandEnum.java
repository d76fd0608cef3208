/*
 * Brand constants; getOnlinePlaylist takes one and returns null when the playlist's brand differs.
 */
package com.jz.jar.media.enums;

public enum BrandEnum {
    jz, other
}
