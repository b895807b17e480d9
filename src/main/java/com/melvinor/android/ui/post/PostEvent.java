package com.melvinor.android.ui.post;

import com.melvinor.android.pojo.Post;

/**
 * Carries a post with two ints. Note the constructor order is (position, post, index), not the
 * field order.
 */
public class PostEvent {
    public int position;
    public int index;
    public Post post;

    public PostEvent(int position, Post post, int index) {
        this.position = position;
        this.index = index;
        this.post = post;
    }
}
