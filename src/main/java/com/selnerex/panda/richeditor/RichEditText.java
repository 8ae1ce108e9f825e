/*
 * Holds chapter content as lines. Each paragraph is a line of text with an optional private type
 * mark, and each image is a one-character line covered by a BlockImageSpan. The insert methods
 * build those lines, getContent splits the text on newlines back into RichEditorBlocks, and
 * onTouchEvent forwards taps to image spans. A SpanWatcher attached on the first image insert
 * reports image spans that editing removes.
 */
package com.selnerex.panda.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.selnerex.panda.richeditor.model.BlockImageSpanVm;
import com.selnerex.panda.richeditor.model.RichEditorBlock;
import com.selnerex.panda.richeditor.span.BlockImageSpan;
import com.selnerex.panda.view.HomeContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter editor: paragraphs of a block type and image blocks, one per line. getContent()
 * reads the text back as blocks; an image removed from the text tells its span's listener.
 */
public class RichEditText extends AppCompatEditText {
    /**
     * The type that insertBlockText leaves unmarked, and that getContent reports for lines without
     * a type mark.
     */
    public static final String BLOCK_NORMAL_TEXT = "block_normal_text";
    public static final String BLOCK_IMAGE = "image";
    /**
     * The one character that each image span covers; the span's drawable is shown in its place.
     */
    private static final char IMAGE_CHAR = '\uFFFC';

    /** Marks the block type of a paragraph inserted by insertBlockText. */
    private static final class BlockTypeSpan {
        final String type;

        BlockTypeSpan(String type) {
            this.type = type;
        }
    }

    /**
     * Notified of span removals within its range, so deleting an image's character ends in that
     * span's onRemoved.
     */
    private final SpanWatcher imageRemovalWatcher = new SpanWatcher() {
        @Override
        public void onSpanAdded(Spannable text, Object what, int start, int end) {
        }

        @Override
        public void onSpanRemoved(Spannable text, Object what, int start, int end) {
            if (what instanceof BlockImageSpan) {
                ((BlockImageSpan) what).onRemoved();
            }
        }

        @Override
        public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        }
    };

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearContent() {
        setText("");
    }

    /** Appends a paragraph block at the end and puts the cursor after it. */
    public void insertBlockText(RichEditorBlock block) {
        Editable text = getEditableText();
        // The separator comes only after existing text, so the first block starts at offset 0.
        if (text.length() > 0) {
            text.append('\n');
        }
        int start = text.length();
        text.append(block.getText() == null ? "" : block.getText());
        // Empty paragraphs get no mark, because exclusive spans cannot have zero length, and they
        // read back as normal text. A headline "Hi" appended to "abc" gives a mark over offsets 4
        // to 6.
        if (block.getBlockType() != null && !BLOCK_NORMAL_TEXT.equals(block.getBlockType()) && text.length() > start) {
            text.setSpan(new BlockTypeSpan(block.getBlockType()), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setSelection(text.length());
    }

    /**
     * Inserts the picture at path as an image block at the cursor, moves the cursor after it and
     * hands the new span to view.
     */
    public void insertBlockImage(HomeContract.InsertSpanView view, String path, BlockImageSpanVm<?> vm) {
        Editable text = getEditableText();
        // Attached once per Editable, and added again when the current Editable lacks it;
        // inclusive at both ends so it keeps covering the whole text as the text grows.
        if (text.getSpanStart(imageRemovalWatcher) < 0) {
            text.setSpan(imageRemovalWatcher, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Selection start is -1 when there is no selection, and the clamp then puts the image at
        // 0.
        int pos = Math.max(0, Math.min(getSelectionStart(), text.length()));
        // The image gets its own line. With the cursor between ab and cd, the text becomes ab,
        // newline, the image character at 3, newline, cd, and the cursor lands at 5 before cd.
        String before = pos > 0 && text.charAt(pos - 1) != '\n' ? "\n" : "";
        text.insert(pos, before + IMAGE_CHAR + "\n");
        int imageAt = pos + before.length();
        BlockImageSpan span = new BlockImageSpan(loadPicture(path, vm.getWidth(), vm.getHeight()), vm);
        // Exclusive at both ends, so text typed beside the image is not covered by the span.
        text.setSpan(span, imageAt, imageAt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(imageAt + 2);
        if (view != null) {
            view.setImageSpan(span);
        }
    }

    private Drawable loadPicture(String path, int width, int height) {
        // A null path or an undecodable file gives a light gray box of the same size.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        Drawable drawable = bitmap != null ? new BitmapDrawable(getResources(), bitmap) : new ColorDrawable(Color.LTGRAY);
        // ImageSpan measures by these bounds, so the vm's width and height set the drawn size.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /** The text as blocks, one a line: image lines as "image" blocks, the others as paragraphs. */
    public List<RichEditorBlock> getContent() {
        List<RichEditorBlock> blocks = new ArrayList<>();
        Editable text = getEditableText();
        if (text.length() == 0) {
            return blocks;
        }
        int start = 0;
        // The <= lets a trailing newline yield a final empty paragraph: ab followed by an inserted
        // image gives the blocks ab, image and an empty text.
        while (start <= text.length()) {
            int end = start;
            while (end < text.length() && text.charAt(end) != '\n') {
                end++;
            }
            RichEditorBlock block = new RichEditorBlock();
            BlockImageSpan[] images = text.getSpans(start, end, BlockImageSpan.class);
            // An empty line is never an image block. Any image on a line makes the whole line one
            // image block, carrying only the first image's span object.
            if (images.length > 0 && end > start) {
                block.setBlockType(BLOCK_IMAGE);
                block.setText("");
                block.setBlockImageSpanObtainObject(images[0].getVm().getSpanObject());
            } else {
                BlockTypeSpan[] types = text.getSpans(start, end, BlockTypeSpan.class);
                // A type mark anywhere on the line names the type of the whole line.
                block.setBlockType(types.length > 0 ? types[0].type : BLOCK_NORMAL_TEXT);
                block.setText(text.subSequence(start, end).toString());
            }
            blocks.add(block);
            start = end + 1;
        }
        return blocks;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only release events on a laid-out view are checked.
        if (event.getAction() == MotionEvent.ACTION_UP && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable text = getEditableText();
            // Looks at the character before the tapped offset, so an image at 3 is found by a tap
            // that resolves to offset 4; max keeps the range from starting below 0.
            BlockImageSpan[] images = text.getSpans(Math.max(0, offset - 1), offset, BlockImageSpan.class);
            if (images.length > 0) {
                images[0].onClick();
                // The release is consumed, so the editor skips its own handling of it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
