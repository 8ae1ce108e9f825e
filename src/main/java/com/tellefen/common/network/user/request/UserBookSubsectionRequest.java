/*
 * Holds the parameters for a book's sections: a state, book and review ids, a volume id, ordering
 * values, and draft and review content ids. Some fields are public and assigned directly, while
 * others are private behind accessors, and both styles are used on the same object.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

import java.io.Serializable;

public class UserBookSubsectionRequest  extends BaseRequestParams implements Serializable {

    /**
     * The state is a boxed Integer, so it can be null, unlike the int fields, which default to 0.
     */
    public Integer state;

    private String checkBookId;
    public String bookId;
    private int volumeId, orderBy, number;

    public String getCheckBookId() {
        return checkBookId;
    }

    /**
     * getOrder and setOrder work on the field named number. For example, setOrder(3) makes
     * getOrder return 3 and leaves orderBy untouched.
     */
    public int getOrder() {
        return number;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public void setCheckBookId(String checkBookId) {
        this.checkBookId = checkBookId;
    }

    public void setOrder(int number) {
        this.number = number;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }


    public String draftId;
    public String checkContentId;
}
