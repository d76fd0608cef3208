/*
 * Exposes playlist reads by delegating each method to PlaylistRepository. The class-level
 * THashCache names Playlist as the cached type, keyed by its pid field under the "playlist:"
 * prefix. Both getOnlinePlaylist methods carry THash with argument index 0, which is a single pid
 * in one and the pid collection in the other. Video counts and wid lookups are not annotated and
 * go straight to the repository.
 */
package com.jz.jar.media.service;

import com.jz.common.redis.auto.cache.annotation.definition.THashCache;
import com.jz.common.redis.auto.cache.annotation.types.hash.THash;
import com.jz.jar.media.enums.BrandEnum;
import com.jz.jar.media.repository.PlaylistRepository;
import com.jz.jooq.media.tables.pojos.Playlist;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
@THashCache(clazz = Playlist.class, keyFieldName = "pid", keyPrefix = PlaylistService.PL_KEY_PREFIX)
public class PlaylistService {

    /**
     * Kept a compile-time constant so the class annotation can use it as keyPrefix.
     */
    static final String PL_KEY_PREFIX = "playlist:";

    @Autowired
    private PlaylistRepository playlistRepository;

    /**
     * Cached by pid (argument 0); a cached playlist of another brand is fetched again.
     */
    @THash(keyArgsIndex = 0)
    public Playlist getOnlinePlaylist(String pid, BrandEnum brand) {
        return playlistRepository.getOnlinePlaylist(pid, brand);
    }

    @THash(keyArgsIndex = 0)
    public List<Playlist> getOnlinePlaylist(Collection<String> pids) {
        return playlistRepository.getOnlinePlaylist(pids);
    }

    public Map<String, Integer> getPlaylistToVideoCount(Collection<String> pids) {
        return playlistRepository.getPlaylistToVideoCount(pids);
    }

    /** 根据专辑id查询对应的wid */
    public String getWidForPlaylist(String pid) {
        return playlistRepository.getWidForPlaylist(pid);
    }
}
