package com.melvinor.android.ui.post;

import com.melvinor.android.pojo.Post;

/**
 * Carries a post with two ints. Note the constructor order is (type, post, index), not the
 * field order.
 */
public class PostEvent {
    public int type;
    public int index;
    public Post post;

    public PostEvent(int type, Post post, int index) {
        this.type = type;
        this.index = index;
        this.post = post;
    }
}
