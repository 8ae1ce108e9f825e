/*
 * Holds one chapter's data together with its purchase state, account balances, summaries of the
 * chapters on either side, book info and several nested value types, with no logic of its own.
 * Every field is public, so callers can read or write a field directly or through its accessor
 * pair where one exists, and both paths use the same storage. Several yes/no values are kept as
 * int (isBuy, isFree, isVip, isRead) while isDelete is a boolean, so checks on the former must
 * compare numbers. The nested classes are static, so BookScore, Category, LastChapterBean and
 * NextChapterBean can be built without an enclosing ChapterContentBean.
 */
package com.tellefen.model.reader;

import com.tellefen.model.common.BookInfoJavaBean;

/**
 * 章节内容Bean
 */
public class ChapterContentBean {

    /**
     * price, isBuy, bookId, contentId, sort, title, isFree, isVip, bookPrice, coinBalance,
     * archBalance, lastChapter, nextChapter and bookInfo have no accessors in this class, so code
     * reaches them only through the public fields.
     */
    public int price;//章节价格
    public int isBuy;//当前章节是否已购买
    public String bookId;
    public String contentId;
    /**
     * contentType is a plain int with no validation in either the field or its setter, and a fresh
     * bean reads 0 here.
     */
    public int contentType;
    public int sort;
    public String title;
    public int isFree;//是否免费试读章节，针对作品整本售卖
    public int isVip;
    public int bookPrice;//书籍售价
    /**
     * Nothing in this class compares price or bookPrice against coinBalance or archBalance, so a
     * caller that needs to know whether a purchase fits the balance must work that out itself.
     */
    public int coinBalance;//用户本地币账户余额
    public int archBalance;//用户加餐点账户余额
    /**
     * lastChapter and nextChapter stay null until assigned, so callers must null-check before
     * reading a neighbour's contentId, price or isBuy.
     */
    public LastChapterBean lastChapter;//上一页数据
    public NextChapterBean nextChapter;//下一页数据

    /**
     * bookInfo is null until set, and nothing here fills it from the chapter's own bookId.
     */
    public BookInfoJavaBean bookInfo;//该作品的详细信息

    public int channelId;//频道id
    /**
     * Stored exactly as given, with no parsing, trimming or check against contentType, and null
     * until set.
     */
    public String content;//内容 textData，txt拿到的文本。（如果返回的数据是图文互动，则textData为json数据）
    public String createTime;
    public String creator;//创造者（作者）
    public String editor;//编辑
    /**
     * local_chapter_index is a String rather than an int like sort, so numeric ordering needs an
     * explicit parse, and Integer.parseInt throws NumberFormatException on a null or non-numeric
     * value.
     */
    public String local_chapter_index;//章节下标
    public int volumeOrder;//卷的顺序
    public String volumeTitle;//卷的标题
    public int cpContentId;
    public CpEntity cpInfo;
    public boolean isDelete;
    /**
     * wordsCount is a boxed Integer that is null until set; assigning getWordsCount() to an int
     * unboxes it and throws NullPointerException in that case.
     */
    public Integer wordsCount;//字数

    /**
     * isRead is an int whose getter is isRead() and whose setter is setRead(int), so the getter
     * returns a number that callers must compare rather than use directly as a condition.
     */
    public int isRead;


    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getCpContentId() {
        return cpContentId;
    }

    public void setCpContentId(int cpContentId) {
        this.cpContentId = cpContentId;
    }

    public CpEntity getCpInfo() {
        return cpInfo;
    }

    public void setCpInfo(CpEntity cpInfo) {
        this.cpInfo = cpInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * The public field and this method are both named isDelete; Java keeps fields and methods in
     * separate namespaces, so both compile and read the same boolean.
     */
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getLocal_chapter_index() {
        return local_chapter_index;
    }

    public void setLocal_chapter_index(String local_chapter_index) {
        this.local_chapter_index = local_chapter_index;
    }

    public int getVolumeOrder() {
        return volumeOrder;
    }

    public void setVolumeOrder(int volumeOrder) {
        this.volumeOrder = volumeOrder;
    }

    public String getVolumeTitle() {
        return volumeTitle;
    }

    public void setVolumeTitle(String volumeTitle) {
        this.volumeTitle = volumeTitle;
    }

    public Integer getWordsCount() {
        return wordsCount;
    }

    public void setWordsCount(Integer wordsCount) {
        this.wordsCount = wordsCount;
    }

    public void setRead(int read) {
        isRead = read;
    }

    public int isRead() {
        return isRead;
    }

    /**
     * Holds a bookId, an id, four text fields and a boxed scoreType. Every String field starts as
     * an empty string rather than null, so its getter returns a non-null value until null is
     * written explicitly, while scoreType starts null and throws NullPointerException if unboxed
     * to int before it is set.
     */
    public static class BookScore {
        public String bookId="";
        public String characterSetting="";
        public String id="";
        public String plot="";
        public String punchline="";
        public Integer scoreType;
        public String whole="";

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getCharacterSetting() {
            return characterSetting;
        }

        public void setCharacterSetting(String characterSetting) {
            this.characterSetting = characterSetting;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlot() {
            return plot;
        }

        public void setPlot(String plot) {
            this.plot = plot;
        }

        public String getPunchline() {
            return punchline;
        }

        public void setPunchline(String punchline) {
            this.punchline = punchline;
        }

        public Integer getScoreType() {
            return scoreType;
        }

        public void setScoreType(Integer scoreType) {
            this.scoreType = scoreType;
        }

        public String getWhole() {
            return whole;
        }

        public void setWhole(String whole) {
            this.whole = whole;
        }


    }

    /**
     * Defaults are mixed: createtime, creator, editTime, editor, intro, plotlabel and shortName
     * start as empty strings; name starts null; display, isDelete, isSelect, level, parentId and
     * parentLevel are boxed Integers that start null; categoryId and site start at 0. Unboxing any
     * unset Integer getter into an int throws NullPointerException.
     */
    public static class Category {
        public String createtime = "";
        public int categoryId;
        public String creator = "";
        public Integer display;
        public String editTime = "";
        public String editor = "";
        public String intro = "";
        public Integer isDelete;
        public Integer isSelect;
        public Integer level;
        public String name;
        public Integer parentId;
        public Integer parentLevel;
        public String plotlabel = "";
        public String shortName = "";
        public int site;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreator() {
            return creator;
        }

        public Integer getDisplay() {
            return display;
        }

        public String getEditTime() {
            return editTime;
        }

        public String getEditor() {
            return editor;
        }

        public String getIntro() {
            return intro;
        }

        public Integer getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public Integer getParentId() {
            return parentId;
        }

        public Integer getParentLevel() {
            return parentLevel;
        }

        public String getPlotlabel() {
            return plotlabel;
        }

        public String getShortName() {
            return shortName;
        }

        public int getSite() {
            return site;
        }

        /**
         * isDelete() and isSelect() return a boxed Integer, not a boolean, so a caller must
         * null-check and compare the number; their setters are setDelete and setSelect.
         */
        public Integer isDelete() {
            return isDelete;
        }

        public Integer isSelect() {
            return isSelect;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDelete(Integer delete) {
            isDelete = delete;
        }

        public void setDisplay(Integer display) {
            this.display = display;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }

        public void setParentLevel(Integer parentLevel) {
            this.parentLevel = parentLevel;
        }

        public void setPlotlabel(String plotlabel) {
            this.plotlabel = plotlabel;
        }

        public void setSelect(Integer select) {
            isSelect = select;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSite(int site) {
            this.site = site;
        }
    }


    /**
     * LastChapterBean has the same fields and accessors as NextChapterBean, but the two are
     * separate types, so one cannot be passed where the other is expected. contentId has no
     * accessor here and is reached only through the public field.
     */
    public static class LastChapterBean {
        public String bookId;
        public String contentId;
        public int contentType;
        public int isBuy;
        public int isFree;
        public int price;
        public int sort;
        public String title;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * isBuy() and isFree() return the stored int unchanged, so a new instance reports 0 for
         * both until a setter or a direct write changes them.
         */
        public int isBuy() {
            return isBuy;
        }

        public void setBuy(int buy) {
            isBuy = buy;
        }

        public int isFree() {
            return isFree;
        }

        public void setFree(int free) {
            isFree = free;
        }
    }

    /**
     * Mirrors LastChapterBean member for member; a field added to one does not appear on the
     * other, so code that handles both neighbours the same way must update both classes.
     */
    public static class NextChapterBean {

        public String bookId;
        public String contentId;
        public int contentType;
        public int isBuy;
        public int isFree;
        public int price;
        public int sort;
        public String title;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int isBuy() {
            return isBuy;
        }

        public void setBuy(int buy) {
            isBuy = buy;
        }

        public int isFree() {
            return isFree;
        }

        public void setFree(int free) {
            isFree = free;
        }
    }
}
