/*
 * Wraps a SimpleChapterBean and a status code and message under result; all members are public and
 * start null or 0.
 */
package com.tellefen.model.reader;

import java.io.Serializable;

/**
 * 章节顶部信息
 */
public class ReaderContentInfoBean implements Serializable {

    public ResultBean result;

    public class ResultBean implements Serializable {

        public SimpleChapterBean data;
        public StatusBean status;

         public class StatusBean implements Serializable {
            public int code;
            public String msg;
        }
    }
}
