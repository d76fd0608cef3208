/*
 * Integration tests for PlaylistService and PlaylistRepository against the database set up by
 * MediaExample. Each test instance loads the schema and inserts three playlists that differ in
 * brand, status, video count and date. The Spring context is closed after every test.
 */
package com.jz.jar.media.service;

import static org.junit.Assert.*;

import com.jz.jar.media.enums.BrandEnum;
import com.jz.jar.media.repository.PlaylistRepository;

import java.util.*;

import org.jooq.DSLContext;
import org.junit.*;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class PlaylistServiceTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own context and data,
     * which close() ends.
     */
    AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(MediaExample.class);
    DSLContext db = context.getBean(DSLContext.class);
    PlaylistService service = context.getBean(PlaylistService.class);

    public PlaylistServiceTest() throws Exception {
        // Every occurrence of the word table is rewritten, so the schema script creates temporary
        // tables.
        db.execute(new String(getClass().getResourceAsStream("/schema.sql").readAllBytes()).replace("table", "temporary table"));
        db.execute("insert into playlist values (?,?,?,?,?,?),(?,?,?,?,?,?),(?,?,?,?,?,?)", "p1", "w1", "jz", "online", 3, "2026-1-1",
                "p2", "w2", "jz", "offline", 5, "2026-1-3", "p3", "w3", "other", "online", 7, "2026-1-2");
    }

    @After
    public void close() {
        context.close();
    }

    @Test
    public void onlinePlaylist() {
        assertNull(service.getOnlinePlaylist("p2", BrandEnum.jz));
        assertEquals("w1", service.getOnlinePlaylist("p1", BrandEnum.jz).getWid());
        assertNull(service.getOnlinePlaylist("p1", BrandEnum.other));
    }

    @Test
    public void onlinePlaylists() {
        assertEquals(List.of("w1"), service.getOnlinePlaylist(List.of("p1", "p2")).stream().map(it -> it.getWid()).toList());
        // Changes every row, yet p1 was read above and so still reports w1, while p3 was not read
        // and shows x.
        db.execute("update playlist set wid = ?, video_cnt = ?", "x", 9);
        assertEquals(List.of("w1", "x"), service.getOnlinePlaylist(List.of("p1", "p3")).stream().map(it -> it.getWid()).toList());
        assertNull(service.getOnlinePlaylist("p3", BrandEnum.jz));
        assertEquals(Map.of("p1", 9), service.getPlaylistToVideoCount(List.of("p1")));
    }

    @Test
    public void videoCounts() {
        // p9 has no row, so it is left out of the map entirely rather than mapped to a count.
        assertEquals(Map.of("p1", 3, "p2", 5), service.getPlaylistToVideoCount(List.of("p1", "p2", "p9")));
    }

    @Test
    public void wid() {
        assertEquals("w2", service.getWidForPlaylist("p2"));
    }

    @Test
    public void page() {
        assertEquals(List.of("w3", "w1"), context.getBean(PlaylistRepository.class).getPlaylist(1, 2).stream().map(it -> it.getWid()).toList());
    }
}
