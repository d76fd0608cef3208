create table `playlist` (
  `pid` text,
  `wid` text,
  `brand` text,
  `status` text,
  `video_cnt` int,
  `last_update` timestamp
);
