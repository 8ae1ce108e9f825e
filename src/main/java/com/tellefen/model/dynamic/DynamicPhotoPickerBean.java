/*
 * Models a photo folder holding a list of ListBean images, plus a selection flag. Both levels are
 * Comparable: folders sort with the most images first, and images sort with the largest dateToken
 * first. Because ListBean is a non-static inner class, each image is tied to an enclosing folder
 * bean. The folder's compareTo calls getList on both sides, so both lists must be set before
 * sorting.
 */
package com.tellefen.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class DynamicPhotoPickerBean implements Serializable, Comparable<DynamicPhotoPickerBean> {

    private String folderCover;
    private int folderId;
    private String folderName;
    private List<ListBean> list;
    /**
     * 其他参数
     */
    private boolean isCheck;

    public DynamicPhotoPickerBean() {
    }

    /**
     * This constructor does not set folderId, so it keeps the int default of 0.
     */
    public DynamicPhotoPickerBean(List<ListBean> list, String folderName, String folderCover, boolean isCheck) {
        this.list = list;
        this.folderName = folderName;
        this.folderCover = folderCover;
        this.isCheck = isCheck;
    }

    public String getFolderCover() {
        return folderCover;
    }

    public int getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFolderCover(String folderCover) {
        this.folderCover = folderCover;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Orders by descending list size. With sizes 5 and 3 it returns -1, so the 5-image folder
     * comes first, and equal sizes return 0. A null list on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(DynamicPhotoPickerBean o) {
        if (getList().size() > o.getList().size()) {
            return -1;
        } else if (getList().size() < o.getList().size()) {
            return 1;
        }
        return 0;
    }

    /**
     * As a non-static inner class, each image needs an enclosing folder instance to be created. It
     * also keeps a reference to that folder, which Java serialization writes along with it.
     */
    public class ListBean implements Serializable, Comparable<ListBean> {
        private long dateToken;
        public String fileName;
        private String folderCover;
        private Integer folderId;
        private String folderName;

        /**
         * 其他参数
         */
        public boolean isCheck = false;


        /**
         * This constructor leaves dateToken at 0, so such an item sorts after any item with a
         * positive token.
         */
        public ListBean(String fileName, boolean isCheck) {
            this.fileName = fileName;
            this.isCheck = isCheck;
        }

        public ListBean() {
        }

        public ListBean(String fileName, boolean isCheck, String folderName, long dateToken) {
            this.fileName = fileName;
            this.isCheck = isCheck;
            this.folderName = folderName;
            this.dateToken = dateToken;
        }

        public long getDateToken() {
            return dateToken;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFolderCover() {
            return folderCover;
        }

        public String getFolderName() {
            return folderName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setDateToken(long dateToken) {
            this.dateToken = dateToken;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFolderCover(String folderCover) {
            this.folderCover = folderCover;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        /**
         * Newest first: with tokens 200 and 100 it returns -1, so the item with 200 comes first,
         * and equal tokens return 0.
         */
        @Override
        public int compareTo(ListBean o) {
            if (dateToken > o.getDateToken()) {
                return -1;
            } else if (dateToken < o.getDateToken()) {
                return 1;
            }
            return 0;
        }
    }
}
