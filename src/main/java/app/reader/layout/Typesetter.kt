package app.reader.layout

import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.RowBean
import com.selnerex.read.reader.config.ReaderConfig

/**
 * 排版者接口, 负责将章节内容排版为行, 该接口实现类为 [ChapterTypesetter]
 */
interface Typesetter {

    /**
     * 开始排版
     * @param chapter 章节对象
     * @param viewWidth 绘制控件的宽度, 单位px
     * @return 布局后的绘制内容
     * */
    fun layoutChapter(chapter: ChapterBean, viewWidth: Float,
                              readerConfig: ReaderConfig): List<RowBean>
}
