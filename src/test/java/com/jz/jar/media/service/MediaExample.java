package com.jz.jar.media.service;

import com.jz.jar.media.enums.BrandEnum;
import com.jz.jar.media.repository.PlaylistRepository;

import java.util.List;
import java.util.stream.Stream;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.*;

@Configuration
@ComponentScan("com.jz")
public class MediaExample {

    @Bean
    public DSLContext mediaCtx() {
        return DSL.using(System.getProperty("db.url", "jdbc:mariadb://localhost/test?user=root"));
    }

    public static void main(String[] args) {
        try (var context = new AnnotationConfigApplicationContext(MediaExample.class)) {
            PlaylistService service = context.getBean(PlaylistService.class);
            List<String> pids = List.of(args).subList(1, args.length);
            Stream.of(service.getOnlinePlaylist(args[1], BrandEnum.valueOf(args[0])), service.getOnlinePlaylist(pids),
                    service.getPlaylistToVideoCount(pids), service.getWidForPlaylist(args[1]),
                    context.getBean(PlaylistRepository.class).getPlaylist(0, 10)).forEach(System.out::println);
        }
    }
}
