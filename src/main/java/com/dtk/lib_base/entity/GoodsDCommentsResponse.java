/*
 * Holds a goods item's comments or questions as the JSON converter fills them from goods/comments
 * or goods/questions: keywords, each with how often it is used, and entries, each with author,
 * text and date.
 */
package com.dtk.lib_base.entity;

import java.util.List;

// 商品评论 (and questions): the keywords buyers use most, and the comments or questions
public class GoodsDCommentsResponse {

    /**
     * Stays null when the answer has no such field, since nothing sets a default.
     */
    private List<KeywordBean> keywords;
    private List<CommentBean> comments;

    public List<KeywordBean> getKeywords() {
        return keywords;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public static class KeywordBean {
        private String word;
        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }

    public static class CommentBean {
        private String nick;
        private String content;
        private String date;

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
