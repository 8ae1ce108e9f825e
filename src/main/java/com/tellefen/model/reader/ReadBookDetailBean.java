/*
 * Groups a book's detail into three parts: a channel record, a book record with nested category
 * and linked-audio records, and a list of recommended books, each with its own category record.
 * Every field is private with one getter and one setter, and nothing is computed or validated. All
 * nested classes are inner (non-static) classes, so each instance holds a hidden reference to its
 * enclosing object and must be created through one, as in outer.new BookInfoBean(). The outer
 * class and every nested class implement Serializable, so Java serialization writes the whole
 * tree, enclosing objects included.
 */
package com.tellefen.model.reader;

import java.io.Serializable;
import java.util.List;

/**
 * 书籍详情数据
 */
public class ReadBookDetailBean implements Serializable {

    /**
     * The three top-level members are null until their setters run, and no getter substitutes an
     * empty object or list. No serialVersionUID is declared anywhere here, so the JVM derives one
     * from each class's structure; adding or removing members changes it, and previously
     * serialized data then fails to read back.
     */
    private ChannelInfoBean channel_info;
    private BookInfoBean book_info;
    /**
     * setRecommend stores the list reference it receives and getRecommend returns that same
     * reference, so changes made through either side show in both.
     */
    private List<RecommendBean> recommend;

    public BookInfoBean getBook_info() {
        return book_info;
    }

    public ChannelInfoBean getChannel_info() {
        return channel_info;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    /**
     * Each setter replaces the held reference outright; passing null clears it, and nothing here
     * rejects null.
     */
    public void setBook_info(BookInfoBean book_info) {
        this.book_info = book_info;
    }

    public void setChannel_info(ChannelInfoBean channel_info) {
        this.channel_info = channel_info;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Holds channel_id, channel_name and company_name. As an inner class it can only be created
     * from an existing ReadBookDetailBean, and a serialized ChannelInfoBean carries that enclosing
     * instance with it.
     */
    public class ChannelInfoBean implements Serializable {
        private int channel_id;
        private String channel_name;
        private String company_name;

        public int getChannel_id() {
            return channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }

    /**
     * Holds the book's own record plus three nested records: two category records and one linked
     * audio record. Its int fields read 0 and its String and object fields read null until set.
     */
    public class BookInfoBean implements Serializable {

        /**
         * category_id_1 and category_id_2 are plain ints kept apart from category_id_1_info and
         * category_id_2_info; nothing here keeps an id and the matching info record's category_id
         * in step, so setting one leaves the other unchanged.
         */
        private int category_id_1;
        private String author_id;
        private String author_name;
        private int book_type;
        private String book_intro;
        private String cover_url;
        /**
         * book_id is a String here, while RecommendBean.book_id is an int, so matching a
         * recommendation against this book needs an explicit conversion such as String.valueOf or
         * Integer.parseInt, and parseInt throws NumberFormatException on a non-numeric id.
         */
        private String book_id;
        private String book_title;
        /**
         * join_type and read_chapter are Strings, although sibling values such as
         * is_join_book_rack and last_chapter_id are ints, so code that reads them as numbers must
         * parse them.
         */
        private String join_type;
        /**
         * is_join_book_rack, is_update, is_read and is_online are ints, not booleans, with
         * getIs_/setIs_ accessors, so callers compare their values instead of testing them
         * directly.
         */
        private int is_join_book_rack;
        private String book_title_spell;
        private int channel_id;
        private String create_time;
        private int site;
        private String last_chapter_title;
        private int category_id_2;
        /**
         * id and book_id are separate members of different types, and this class does not relate
         * them.
         */
        private int id;
        private int word_count;
        private String read_chapter;
        private String last_chapter_time;
        private int is_update;
        private int last_chapter_id;
        private int is_read;
        private int is_online;
        private CategoryId1InfoBean category_id_1_info;
        private CategoryId2InfoBean category_id_2_info;
        private int chapter_count;
        /**
         * relevancy_audio_book is null until setRelevancy_audio_book runs, so reading its cover or
         * chapter title needs a null check.
         */
        private RelevancyAudioBookBean relevancy_audio_book;
        /**
         * writing_process has no range check; any int stored is returned unchanged.
         */
        private int writing_process;

        public String getAuthor_id() {
            return author_id;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getBook_intro() {
            return book_intro;
        }

        public String getBook_title() {
            return book_title;
        }

        public String getBook_title_spell() {
            return book_title_spell;
        }

        public int getBook_type() {
            return book_type;
        }

        public int getCategory_id_1() {
            return category_id_1;
        }

        public CategoryId1InfoBean getCategory_id_1_info() {
            return category_id_1_info;
        }

        public int getCategory_id_2() {
            return category_id_2;
        }

        public CategoryId2InfoBean getCategory_id_2_info() {
            return category_id_2_info;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getIs_join_book_rack() {
            return is_join_book_rack;
        }

        public int getIs_online() {
            return is_online;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getIs_update() {
            return is_update;
        }

        public String getJoin_type() {
            return join_type;
        }

        public int getLast_chapter_id() {
            return last_chapter_id;
        }

        public String getLast_chapter_time() {
            return last_chapter_time;
        }

        public String getLast_chapter_title() {
            return last_chapter_title;
        }

        public String getRead_chapter() {
            return read_chapter;
        }

        public RelevancyAudioBookBean getRelevancy_audio_book() {
            return relevancy_audio_book;
        }

        public int getSite() {
            return site;
        }

        public int getWord_count() {
            return word_count;
        }

        public int getWriting_process() {
            return writing_process;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setBook_intro(String book_intro) {
            this.book_intro = book_intro;
        }

        public void setBook_title(String book_title) {
            this.book_title = book_title;
        }

        public void setBook_title_spell(String book_title_spell) {
            this.book_title_spell = book_title_spell;
        }

        public void setBook_type(int book_type) {
            this.book_type = book_type;
        }

        public void setCategory_id_1(int category_id_1) {
            this.category_id_1 = category_id_1;
        }

        public void setCategory_id_1_info(CategoryId1InfoBean category_id_1_info) {
            this.category_id_1_info = category_id_1_info;
        }

        public void setCategory_id_2(int category_id_2) {
            this.category_id_2 = category_id_2;
        }

        public void setCategory_id_2_info(CategoryId2InfoBean category_id_2_info) {
            this.category_id_2_info = category_id_2_info;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_join_book_rack(int is_join_book_rack) {
            this.is_join_book_rack = is_join_book_rack;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public void setLast_chapter_id(int last_chapter_id) {
            this.last_chapter_id = last_chapter_id;
        }

        public void setLast_chapter_time(String last_chapter_time) {
            this.last_chapter_time = last_chapter_time;
        }

        public void setLast_chapter_title(String last_chapter_title) {
            this.last_chapter_title = last_chapter_title;
        }

        public void setRead_chapter(String read_chapter) {
            this.read_chapter = read_chapter;
        }

        public void setRelevancy_audio_book(RelevancyAudioBookBean relevancy_audio_book) {
            this.relevancy_audio_book = relevancy_audio_book;
        }

        public void setSite(int site) {
            this.site = site;
        }

        public void setWord_count(int word_count) {
            this.word_count = word_count;
        }

        public void setWriting_process(int writing_process) {
            this.writing_process = writing_process;
        }

        /**
         * CategoryId1InfoBean and CategoryId2InfoBean declare the same four fields and accessors
         * but are distinct types, so a value of one cannot be assigned to a field typed for the
         * other. Both are inner classes of BookInfoBean and need an instance of it to be created.
         */
        public class CategoryId1InfoBean implements Serializable {
            private int category_id;
            private String name;
            private String short_name;
            private int site;

            public int getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }

            public String getShort_name() {
                return short_name;
            }

            public int getSite() {
                return site;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public void setSite(int site) {
                this.site = site;
            }
        }

        /**
         * Mirrors CategoryId1InfoBean member for member; a field added to one does not appear on
         * the other.
         */
        public class CategoryId2InfoBean implements Serializable {
            private int category_id;
            private String name;
            private String short_name;
            private int site;

            public int getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }

            public String getShort_name() {
                return short_name;
            }

            public int getSite() {
                return site;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public void setSite(int site) {
                this.site = site;
            }
        }


        /**
         * Keeps its own book_id (a String), book_type, cover_url and latest_chapter_title,
         * separate from the enclosing BookInfoBean's fields with similar names, so setting one
         * book_id leaves the other unchanged.
         */
        public class RelevancyAudioBookBean implements Serializable {

            private String book_id;
            private int book_type;
            private String cover_url;
            private String latest_chapter_title;

            public String getBook_id() {
                return book_id;
            }

            public int getBook_type() {
                return book_type;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getLatest_chapter_title() {
                return latest_chapter_title;
            }

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public void setBook_type(int book_type) {
                this.book_type = book_type;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public void setLatest_chapter_title(String latest_chapter_title) {
                this.latest_chapter_title = latest_chapter_title;
            }

        }
    }

    /**
     * One entry of the recommend list, holding a smaller set of book fields than BookInfoBean plus
     * its own CategoryBean. As an inner class it needs an enclosing ReadBookDetailBean to be
     * created.
     */
    public class RecommendBean implements Serializable {

        /**
         * writing_process, book_type, is_read and is_update reuse BookInfoBean's names but are
         * separate fields, so updating a book's BookInfoBean does not change a RecommendBean for
         * the same book.
         */
        private int writing_process;
        private String author_name;
        private int book_type;
        private String book_title;
        private int is_read;
        private String book_intro;
        private String cover_url;
        private int id;

        /**
         * id and book_id are both ints that read 0 until set, so these getters cannot tell a
         * stored 0 from an unset value.
         */
        private int book_id;
        private int is_update;
        /**
         * category is null until setCategory runs.
         */
        private CategoryBean category;


        public String getAuthor_name() {
            return author_name;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getBook_intro() {
            return book_intro;
        }

        public String getBook_title() {
            return book_title;
        }

        public int getBook_type() {
            return book_type;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getIs_update() {
            return is_update;
        }

        public int getWriting_process() {
            return writing_process;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setBook_intro(String book_intro) {
            this.book_intro = book_intro;
        }

        public void setBook_title(String book_title) {
            this.book_title = book_title;
        }

        public void setBook_type(int book_type) {
            this.book_type = book_type;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }

        public void setWriting_process(int writing_process) {
            this.writing_process = writing_process;
        }

        /**
         * Has category_id, name and short_name but no site, unlike the two category records under
         * BookInfoBean, so it does not map onto them field for field. It is an inner class of
         * RecommendBean and is created through one.
         */
        public class CategoryBean implements Serializable {
            private int category_id;
            private String name;
            private String short_name;

            public int getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }
        }
    }

}
