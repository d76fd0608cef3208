/*
 * Test Spring configuration that scans com.jz and builds the jOOQ DSLContext from the db.url
 * system property or a local default.
 */
package com.jz.jar.media.service;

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
}
