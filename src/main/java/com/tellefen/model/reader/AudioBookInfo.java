/*
 * Holds one audiobook's data, mostly as public string fields, with nested Category, Chapter and
 * AssociatedBook types, and can be passed on through Java serialization or an Android Parcel. Each
 * Parcelable type writes a fixed subset of its fields in writeToParcel. Its Parcel constructor,
 * which its CREATOR calls, reads the same subset back in the same order. Fields outside that
 * subset come back null, zero or false after a Parcel round trip. The exception is
 * ad_unlock_chapter_num, whose initializer restores "1". getAdUnlockChapterNum turns that string
 * into an int and falls back to 1 when parsing fails.
 */
package com.tellefen.model.reader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tellefen.model.libraries.BookInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 听书对象
 */
public class AudioBookInfo implements Serializable, Parcelable {

    /**
     * Rebuilds instances from a Parcel by delegating to the Parcel constructor, so the field order
     * is defined there and in writeToParcel.
     */
    public static final Creator<AudioBookInfo> CREATOR = new Creator<AudioBookInfo>() {
        @Override
        public AudioBookInfo createFromParcel(Parcel in) {
            return new AudioBookInfo(in);
        }

        @Override
        public AudioBookInfo[] newArray(int size) {
            return new AudioBookInfo[size];
        }
    };

    /**
     * 本地
     */
    public boolean isOffline(){
        // Fixed answer for this type; no field is consulted.
        return false;
    }

    /**
     * First value written to and read from the Parcel; the order of the fields below matters only
     * as it appears in writeToParcel and the Parcel constructor, not as declared.
     */
    public String id;
    public String app_id;
    public String user_id;
    public String chapter_id;
    public String book_title;
    public String author_name;
    public String pen_name;
    public String spell;
    public String short_intro;
    public String source;
    public AssociatedBook associated_book;
    public String cover_url;
    public String writing_process;
    public String weight;
    public String free_chapter_num;
    public String total_chapter_count;
    public String ad_chapter_num;
    public String vip_chapter_num;
    public String total_chapter_duration;
    public String latest_chapter_id;
    public String latest_chapter_title;
    /**
     * Transient, so Java serialization skips it, and neither Parcel method touches it either;
     * after any round trip it is null and must be set again through setCurrent_chapter.
     */
    public transient Chapter current_chapter;
    public Category category;
    public String is_online;
    /**
     * Field initializers run in every constructor, including the Parcel one, so this stays "1"
     * even though it is never parceled.
     */
    public String ad_unlock_chapter_num = "1";
    /**
     * This field and the three below it are not parceled, so a Parcel copy has them as null.
     */
    public List<BookInfo> other_book;
    public String book_id;
    public String join_bookcase;
    public String total_comment_count;

    /**
     * Leaves every field null except ad_unlock_chapter_num, which starts as "1".
     */
    public AudioBookInfo() {
    }

    /**
     * Parses the string form on each call instead of caching it, so a later
     * setAd_unlock_chapter_num is seen immediately.
     */
    public int getAdUnlockChapterNum() {
        try {
            // Accepts signed decimal text only: "3" gives 3 and "-2" gives -2, with no clamping to
            // a positive range.
            return Integer.parseInt(ad_unlock_chapter_num);
        } catch (NumberFormatException e) {
            // Integer.parseInt throws NumberFormatException for null, "", " 2" and "abc" alike, so
            // every unparseable value yields 1.
            return 1;
        }
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public Chapter getCurrent_chapter() {
        return current_chapter;
    }

    public void setCurrent_chapter(Chapter current_chapter) {
        this.current_chapter = current_chapter;
    }

    public void setVip_chapter_num(String vip_chapter_num) {
        this.vip_chapter_num = vip_chapter_num;
    }

    public String getVip_chapter_num() {
        return vip_chapter_num;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getJoin_bookcase() {
        return join_bookcase;
    }

    public void setJoin_bookcase(String join_bookcase) {
        this.join_bookcase = join_bookcase;
    }

    public String getTotal_comment_count() {
        return total_comment_count;
    }

    public void setTotal_comment_count(String total_comment_count) {
        this.total_comment_count = total_comment_count;
    }

    /**
     * Reads 23 values in the exact order writeToParcel wrote them; a field added on one side
     * without the same position on the other shifts every later read.
     */
    public AudioBookInfo(Parcel in) {
        id = in.readString();
        app_id = in.readString();
        user_id = in.readString();
        chapter_id = in.readString();
        book_title = in.readString();
        author_name = in.readString();
        pen_name = in.readString();
        spell = in.readString();
        short_intro = in.readString();
        source = in.readString();
        // readParcelable returns null when null was written, and it uses this class loader to
        // resolve the class name stored in front of the object.
        associated_book = in.readParcelable(AssociatedBook.class.getClassLoader());
        cover_url = in.readString();
        writing_process = in.readString();
        weight = in.readString();
        free_chapter_num = in.readString();
        total_chapter_count = in.readString();
        ad_chapter_num = in.readString();
        vip_chapter_num = in.readString();
        total_chapter_duration = in.readString();
        latest_chapter_id = in.readString();
        latest_chapter_title = in.readString();
        // Category reads back its own nested categories, so this one call can rebuild a whole
        // chain of them.
        category = in.readParcelable(Category.class.getClassLoader());
        is_online = in.readString();
    }

    /**
     * Returns the single static CREATOR instance, not a new one.
     */
    public static Creator<AudioBookInfo> getCREATOR() {
        return CREATOR;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Exposes book_title under the name title; toString labels it the same way.
     */
    public String getTitle() {
        return book_title;
    }

    public void setTitle(String book_title) {
        this.book_title = book_title;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getPen_name() {
        return pen_name;
    }

    public void setPen_name(String pen_name) {
        this.pen_name = pen_name;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public AssociatedBook getAssociated_book() {
        return associated_book;
    }

    public void setAssociated_book(AssociatedBook associated_book) {
        this.associated_book = associated_book;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getWriting_process() {
        return writing_process;
    }

    public void setWriting_process(String writing_process) {
        this.writing_process = writing_process;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFree_chapter_num() {
        return free_chapter_num;
    }

    public void setFree_chapter_num(String free_chapter_num) {
        this.free_chapter_num = free_chapter_num;
    }

    public String getTotal_chapter_count() {
        return total_chapter_count;
    }

    public void setTotal_chapter_count(String total_chapter_count) {
        this.total_chapter_count = total_chapter_count;
    }

    public String getAd_chapter_num() {
        return ad_chapter_num;
    }

    public void setAd_chapter_num(String ad_chapter_num) {
        this.ad_chapter_num = ad_chapter_num;
    }

    public String getTotal_chapter_duration() {
        return total_chapter_duration;
    }

    public void setTotal_chapter_duration(String total_chapter_duration) {
        this.total_chapter_duration = total_chapter_duration;
    }

    public String getLatest_chapter_id() {
        return latest_chapter_id;
    }

    public void setLatest_chapter_id(String latest_chapter_id) {
        this.latest_chapter_id = latest_chapter_id;
    }

    public String getLatest_chapter_title() {
        return latest_chapter_title;
    }

    public void setLatest_chapter_title(String latest_chapter_title) {
        this.latest_chapter_title = latest_chapter_title;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getAd_unlock_chapter_num() {
        return ad_unlock_chapter_num;
    }

    public void setAd_unlock_chapter_num(String ad_unlock_chapter_num) {
        this.ad_unlock_chapter_num = ad_unlock_chapter_num;
    }

    public List<BookInfo> getOther_book() {
        return other_book;
    }

    public void setOther_book(List<BookInfo> other_book) {
        this.other_book = other_book;
    }

    /**
     * Leaves out id, is_online, ad_unlock_chapter_num and the four unparceled fields. It prints
     * current_chapter and category through their own toString, which recurses into nested
     * categories.
     */
    @Override
    public String toString() {
        return "AudioBookInfo{" +
                "app_id='" + app_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", chapter_id='" + chapter_id + '\'' +
                ", title='" + book_title + '\'' +
                ", author_name='" + author_name + '\'' +
                ", pen_name='" + pen_name + '\'' +
                ", spell='" + spell + '\'' +
                ", short_intro='" + short_intro + '\'' +
                ", source='" + source + '\'' +
                ", associated_book=" + associated_book +
                ", cover_url='" + cover_url + '\'' +
                ", writing_process='" + writing_process + '\'' +
                ", weight='" + weight + '\'' +
                ", free_chapter_num='" + free_chapter_num + '\'' +
                ", total_chapter_count='" + total_chapter_count + '\'' +
                ", ad_chapter_num='" + ad_chapter_num + '\'' +
                ", vip_chapter_num='" + vip_chapter_num + '\'' +
                ", total_chapter_duration='" + total_chapter_duration + '\'' +
                ", latest_chapter_id='" + latest_chapter_id + '\'' +
                ", latest_chapter_title='" + latest_chapter_title + '\'' +
                ", current_chapter=" + current_chapter +
                ", category=" + category +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here and the read order in the Parcel constructor must stay identical.
        dest.writeString(id);
        dest.writeString(app_id);
        dest.writeString(user_id);
        dest.writeString(chapter_id);
        dest.writeString(book_title);
        dest.writeString(author_name);
        dest.writeString(pen_name);
        dest.writeString(spell);
        dest.writeString(short_intro);
        dest.writeString(source);
        // writeParcelable stores the class name and then the object, or a null marker, so a null
        // associated_book is allowed.
        dest.writeParcelable(associated_book, flags);
        dest.writeString(cover_url);
        dest.writeString(writing_process);
        dest.writeString(weight);
        dest.writeString(free_chapter_num);
        dest.writeString(total_chapter_count);
        dest.writeString(ad_chapter_num);
        dest.writeString(vip_chapter_num);
        dest.writeString(total_chapter_duration);
        dest.writeString(latest_chapter_id);
        dest.writeString(latest_chapter_title);
        dest.writeParcelable(category, flags);
        // Last written value; anything appended after it must also be read last.
        dest.writeString(is_online);
    }


    /**
     * Category forms a recursive structure: each node may hold two child categories of the same
     * type.
     */
    public static class Category implements Serializable, Parcelable {

        /**
         * Delegates to the Parcel constructor, which can recurse through nested categories.
         */
        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };

        /**
         * Both child fields are written and read before the node's own strings, so a child's whole
         * subtree precedes its parent's id in the Parcel.
         */
        public Category category_1;
        public Category category_2;
        public String category_id;
        public String site;
        public String name;
        public String short_name;

        public Category() {
        }

        public Category(Parcel in) {
            // Each readParcelable call may rebuild an entire nested subtree before the next line
            // runs.
            category_1 = in.readParcelable(Category.class.getClassLoader());
            category_2 = in.readParcelable(Category.class.getClassLoader());
            category_id = in.readString();
            site = in.readString();
            name = in.readString();
            short_name = in.readString();
        }

        public Category getCategory_1() {
            return category_1;
        }

        public void setCategory_1(Category category_1) {
            this.category_1 = category_1;
        }

        public Category getCategory_2() {
            return category_2;
        }

        public void setCategory_2(Category category_2) {
            this.category_2 = category_2;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        @Override
        public String toString() {
            // Prints nested categories inline, so the output grows with the depth of the tree.
            return "Category{" +
                    "category_1=" + category_1 +
                    ", category_2=" + category_2 +
                    ", category_id='" + category_id + '\'' +
                    ", site='" + site + '\'' +
                    ", name='" + name + '\'' +
                    ", short_name='" + short_name + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writing recurses into each child, so the chain must end in nulls; a category that
            // contains itself would recurse without stopping.
            dest.writeParcelable(category_1, flags);
            dest.writeParcelable(category_2, flags);
            dest.writeString(category_id);
            dest.writeString(site);
            dest.writeString(name);
            dest.writeString(short_name);
        }
    }

    /**
     * 章节
     */
    public static class Chapter implements Serializable, Parcelable {
        /**
         * Rebuilds a Chapter from the eight strings that writeToParcel wrote.
         */
        public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
            @Override
            public Chapter createFromParcel(Parcel in) {
                return new Chapter(in);
            }

            @Override
            public Chapter[] newArray(int size) {
                return new Chapter[size];
            }
        };

        /**
         * Returns the shared static CREATOR rather than a new one.
         */
        public static Creator<Chapter> getCREATOR() {
            return CREATOR;
        }

        /**
         * Parceled, but the int play_over below is not, so play_over resets to 0 after a Parcel
         * round trip.
         */
        public String play_duration;
        public int play_over;

        /**
         * 1免费章节,2vip章节
         */
        public String type;

        /**
         * From here on, only chapter_id, chapter_title, sort, play_url, size and total_duration
         * are parceled, along with play_duration and type above.
         */
        public String chapter_id;
        public String chapter_title;
        public String sort;
        public String play_url;
        public String size;
        public String total_duration;
        public String duration;
        //文件类型
        public String file_type;
        /**
         * In-memory state: isPlaying, index, isFirst, isLast and site are never parceled and come
         * back as false or 0.
         */
        public boolean isPlaying;
        public int index;

        /**
         * 是否是第一章
         */
        public boolean isFirst;
        /**
         * 是否是最后一章
         */
        public boolean isLast;

        public int site;

        /**
         * When non-empty, takes precedence over chapter_title in getTitle.
         */
        public String title;

        /**
         * 类型
         */
        public String category_id_1;
        /**
         * 类型
         */
        public String category_id_2;

        /**
         * Kept as a string, like most flags here; no method converts it.
         */
        public String is_current_chapter;

        public String user_is_vip;

        public String online_at;
        public String online_time;
        public String app_id;
        public String book_id;
        public String user_id;

        /**
         * Order is an alias for the sort field; toString also prints sort under the label order.
         */
        public String getOrder() {
            return sort;
        }

        public void setOrder(String order) {
            this.sort = order;
        }

        public Chapter() {
        }

        public String getType() {
            return type;
        }

        public boolean isVip() {
            // TextUtils.equals handles null, so it returns true only for exactly "2". For example,
            // "1", null and " 2" all give false.
            return TextUtils.equals(type, "2");
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Nullable
        public String getTitle() {
            // TextUtils.isEmpty treats null and "" the same. For example, title "" with
            // chapter_title "Intro" returns "Intro". If both are null, it returns null, hence
            // @Nullable.
            return TextUtils.isEmpty(title) ? chapter_title : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Reads chapter_id, chapter_title, sort, play_url, size, total_duration, play_duration and
         * type in this order, which must match writeToParcel.
         */
        public Chapter(Parcel in) {
            chapter_id = in.readString();
            chapter_title = in.readString();
            sort = in.readString();
            play_url = in.readString();
            size = in.readString();
            total_duration = in.readString();
            play_duration = in.readString();
            type = in.readString();
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public boolean isLast() {
            return isLast;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public void setChapter_title(String chapter_title) {
            this.chapter_title = chapter_title;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTotal_duration() {
            return total_duration;
        }

        public void setTotal_duration(String total_duration) {
            this.total_duration = total_duration;
        }

        public String getPlay_duration() {
            return play_duration;
        }

        public void setPlay_duration(String play_duration) {
            this.play_duration = play_duration;
        }

        public int getPlay_over() {
            return play_over;
        }

        public void setPlay_over(int play_over) {
            this.play_over = play_over;
        }

        public String getIs_current_chapter() {
            return is_current_chapter;
        }

        public void setIs_current_chapter(String is_current_chapter) {
            this.is_current_chapter = is_current_chapter;
        }

        public String getUser_is_vip() {
            return user_is_vip;
        }

        public void setUser_is_vip(String user_is_vip) {
            this.user_is_vip = user_is_vip;
        }

        public String getOnline_at() {
            return online_at;
        }

        public void setOnline_at(String online_at) {
            this.online_at = online_at;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        @Override
        public String toString() {
            // Prints the int index in quotes like the string fields, and omits title, file_type
            // and the other unparceled fields.
            return "Chapter{" +
                    "chapter_id='" + chapter_id + '\'' +
                    ", chapter_title='" + chapter_title + '\'' +
                    ", order='" + sort + '\'' +
                    ", play_url='" + play_url + '\'' +
                    ", size='" + size + '\'' +
                    ", total_duration='" + total_duration + '\'' +
                    ", play_duration='" + play_duration + '\'' +
                    ", type='" + type + '\'' +
                    ", index='" + index + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the written values.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must mirror the Parcel constructor; play_duration comes after
            // total_duration here even though it is declared first.
            dest.writeString(chapter_id);
            dest.writeString(chapter_title);
            dest.writeString(sort);
            dest.writeString(play_url);
            dest.writeString(size);
            dest.writeString(total_duration);
            dest.writeString(play_duration);
            dest.writeString(type);
        }
    }

    /**
     * 关联书籍
     */
    public static class AssociatedBook implements Serializable, Parcelable {

        /**
         * Rebuilds an AssociatedBook from its two parceled strings.
         */
        public static final Creator<AssociatedBook> CREATOR = new Creator<AssociatedBook>() {
            @Override
            public AssociatedBook createFromParcel(Parcel in) {
                return new AssociatedBook(in);
            }

            @Override
            public AssociatedBook[] newArray(int size) {
                return new AssociatedBook[size];
            }
        };

        /**
         * Both fields are parceled, so an AssociatedBook survives a Parcel round trip intact.
         */
        public String book_id;
        public String title;

        public AssociatedBook() {
        }

        /**
         * Reads book_id and then title, the order writeToParcel uses.
         */
        public AssociatedBook(Parcel in) {
            book_id = in.readString();
            title = in.readString();
        }

        @Override
        public String toString() {
            return "AssociatedBook{" +
                    "book_id='" + book_id + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor: book_id first, then title.
            dest.writeString(book_id);
            dest.writeString(title);
        }
    }

}
