[
 {
  "id": 1,
  "name": "影视",
  "channelRules": [
   {
    "channel": "电影",
    "url": "https://v256.example/v256/ch/dianying/",
    "groupRuleList": [
     {
      "type": 1,
      "title": "class.group_title.0@text",
      "movieList": "class.movie_list.0@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     },
     {
      "type": 2,
      "title": "class.group_title.1@text",
      "movieList": "class.movie_list.1@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     },
     {
      "type": 2,
      "title": "class.group_title.2@text",
      "movieList": "class.movie_list.2@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     }
    ]
   },
   {
    "channel": "电视剧",
    "url": "https://v256.example/v256/ch/dianshiju/",
    "groupRuleList": [
     {
      "type": 1,
      "title": "class.group_title.0@text",
      "movieList": "class.movie_list.0@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     },
     {
      "type": 2,
      "title": "class.group_title.1@text",
      "movieList": "class.movie_list.1@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     },
     {
      "type": 2,
      "title": "class.group_title.2@text",
      "movieList": "class.movie_list.2@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     }
    ]
   },
   {
    "channel": "综艺",
    "url": "https://v256.example/v256/ch/zongyi/",
    "groupRuleList": [
     {
      "type": 1,
      "title": "class.group_title.0@text",
      "movieList": "class.movie_list.0@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     },
     {
      "type": 2,
      "title": "class.group_title.1@text",
      "movieList": "class.movie_list.1@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     },
     {
      "type": 2,
      "title": "class.group_title.2@text",
      "movieList": "class.movie_list.2@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     }
    ]
   },
   {
    "channel": "动漫",
    "url": "https://v256.example/v256/ch/dongman/",
    "groupRuleList": [
     {
      "type": 1,
      "title": "class.group_title.0@text",
      "movieList": "class.movie_list.0@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     },
     {
      "type": 2,
      "title": "class.group_title.1@text",
      "movieList": "class.movie_list.1@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     },
     {
      "type": 2,
      "title": "class.group_title.2@text",
      "movieList": "class.movie_list.2@class.movie",
      "movieTitle": "tag.a.0@title",
      "movieUrl": "tag.a.0@href",
      "movieCover": "tag.img.0@src",
      "movieRate": "class.rate.0@text"
     }
    ]
   }
  ],
  "detailRule": {
   "title": "class.detail_title.0@text",
   "subTitle": "class.detail_sub.0@text",
   "cover": "class.detail_cover.0@src",
   "rate": "class.detail_rate.0@text",
   "info": "class.detail_info.0@text",
   "summary": "class.detail_summary.0@text"
  }
 }
]
