/*
 * View contract that receives a chapter-content BaseResult through the generic MVP view, plus a
 * separate callback for one simple chapter.
 */
package com.selnerex.panda.ui.readercore.basemvp.view;

import com.tellefen.model.reader.ChapterContentBean;
import com.tellefen.model.reader.SimpleChapterBean;
import com.selnerex.panda.ui.readercore.basemvp.base.IGenrialMvpView;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult;

public interface IChapterView extends IGenrialMvpView<BaseResult<ChapterContentBean>> {

    void showSimpleChapterInfo(SimpleChapterBean chapter);
}
