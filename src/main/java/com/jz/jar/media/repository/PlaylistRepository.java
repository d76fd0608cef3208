/*
 * Reads playlist rows from the media database through the jOOQ context mediaCtx inherited from
 * MediaBaseRepository, always against the shared table reference PL. The single and batch lookups
 * keep only rows whose status is online; the paged listing, video-count map and wid lookup apply
 * no status filter. Rows are mapped into the generated Playlist pojo or into plain values.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.media.enums.BrandEnum;
import com.jz.jar.media.enums.DbField;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Playlist;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Record2;
import org.jooq.Result;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class PlaylistRepository extends MediaBaseRepository {

    private static final Playlist PL = Tables.PLAYLIST;

    /**
     * Filters on pid, on brand.name() against BRAND, and on online status, so brand must not be
     * null; returns the first matching row, or null when the list is empty.
     */
    public com.jz.jooq.media.tables.pojos.Playlist getOnlinePlaylist(String pid, BrandEnum brand) {
        List<com.jz.jooq.media.tables.pojos.Playlist> playlists = mediaCtx.selectFrom(PL)
                .where(PL.PID.eq(pid).and(PL.BRAND.eq(brand.name())).and(PL.STATUS.eq(DbField.online.name())))
                .fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
        return ArrayMapTools.isNotEmpty(playlists) ? playlists.get(0) : null;
    }

    public List<com.jz.jooq.media.tables.pojos.Playlist> getOnlinePlaylist(Collection<String> pids) {
        return mediaCtx.selectFrom(PL)
                .where(PL.PID.in(pids).and(PL.STATUS.eq(DbField.online.name())))
                .fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
    }

    /**
     * start is the row offset and size the row count, so start 20 and size 10 return the 21st to
     * 30th most recently updated playlists.
     */
    public List<com.jz.jooq.media.tables.pojos.Playlist> getPlaylist(int start, int size) {
        return mediaCtx.selectFrom(PL).orderBy(PL.LAST_UPDATE.desc()).limit(start, size)
                .fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
    }

    public Map<String, Integer> getPlaylistToVideoCount(Collection<String> pids) {
        Result<Record2<String, Integer>> result = mediaCtx.select(PL.PID, PL.VIDEO_CNT).from(PL).where(PL.PID.in(pids)).fetch();
        if (null == result || result.isEmpty()) {
            return Maps.newHashMap();
        }
        // Pids with no row are simply absent from the map; if several rows share a pid, the last
        // one put wins.
        Map<String, Integer> pid2VideoCount = Maps.newHashMap();
        result.forEach(it -> pid2VideoCount.put(it.value1(), it.value2()));
        return pid2VideoCount;
    }

    public String getWidForPlaylist(String pid) {
        // fetchAnyInto yields null when no row matches, and the WID of one row when several do.
        return mediaCtx.select(PL.WID).from(PL).where(PL.PID.eq(pid)).fetchAnyInto(String.class);
    }

}
