package com.jalnolio.app.view.activity.zhibou.zhibou;

/**
 * The audience's live room, opened from the live list, the star pages, "my appointments" and the
 * watch history (extra "pusher_id"). It is the app's pull-stream room, ActivityZhiBouLaLiu: the
 * room's video, gifts and IM.
 */
public class TCAudienceActivity extends ActivityZhiBouLaLiu {
}
