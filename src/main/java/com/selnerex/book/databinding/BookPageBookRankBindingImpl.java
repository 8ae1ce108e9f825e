/*
 * Binds the first three books of a rank page bean to three columns of cover, rank, category,
 * title, introduction, serial status and score views, and forwards taps on each column's click
 * area to a presenter. Setters, invalidateAll and the per-book field-change callbacks record what
 * changed as bits in two long flag words. executeBindings snapshots and clears those words, turns
 * the changed inputs into bits for the outputs that depend on them, reads only books that exist,
 * and writes only views whose bits are set. When a column has no book, its texts become empty, its
 * detail views get a false presence flag and its cover becomes INVISIBLE. The presenter is read
 * only when a click arrives, so replacing it schedules a rebind but writes no view.
 */
package com.selnerex.book.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.book.binding.BookBindingAdapters;
import ui.click.wrapper.ClickListenerWrapper;

import com.tellefen.model.book.BookBriefBean;
import com.tellefen.model.recommend.BookCityRankPageBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.config.tool.BindingToolKt;

import java.util.List;

/**
 * Implements ClickCallback so the three ClickListenerWrapper instances built in the constructor
 * can call back into _internalCallbackOnClick with their own source ids.
 */
public class BookPageBookRankBindingImpl extends BookPageBookRankBinding implements ClickListenerWrapper.ClickCallback {

    /**
     * Stays null because the layout includes no other layouts; mapBindings receives it as is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still puts them in the
     * bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_bottom goes into slot 25, the last of the 26 slots, which the second constructor
        // passes to super as the final View.
        sViewsWithIds.put(R.id.view_bottom, 25);
    }


    /**
     * Pending-change bits. 0x1 is the rank page, 0x2, 0x4 and 0x8 are the whole third, first and
     * second book, and 0x10 is the presenter. 0x20 to 0x200 are the third book's cover, title,
     * introduce, schedule and score. 0x400 to 0x4000 are the same five for the first book, and
     * 0x8000 to 0x80000 for the second. 0x100000 is full invalidation. The starting value of all
     * ones is replaced by the constructor's invalidateAll before any bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second pending word. Setters and field callbacks never touch it; invalidateAll clears it,
     * and executeBindings clears it and then uses a local copy for derived output bits that do not
     * fit in the first word.
     */
    public long mDirtyFlagsExtra = -1L;

    /**
     * The layout root, taken from bindings[0] and not passed to super.
     */
    @NonNull
    public final ConstraintLayout mRootAndroidxConstraintLayout;

    /**
     * Wrapper with source id 1 for the first column's click area. It is attached only in a pass
     * where the invalidation bit is set.
     */
    public final View.OnClickListener mFirstClickListener;

    public final View.OnClickListener mSecondClickListener;

    public final View.OnClickListener mThirdClickListener;


    /**
     * mapBindings walks the inflated root and fills a 26-slot array, indexes 0 to 25. The other
     * constructor then casts each slot into a typed field.
     */
    public BookPageBookRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public BookPageBookRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable registration slots in the base class, matching local
        // field ids 0 to 3 in onFieldChange. Each array index must match the view's position in
        // the layout, or the cast puts the wrong view in the field.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[25]
        );
        // Clearing each view's tag drops the marker that mapBindings used to locate it, so no view
        // keeps a binding tag after setup.
        this.mFirstCover.setTag(null);
        this.mSecondCover.setTag(null);
        this.mThirdCover.setTag(null);
        this.mFirstRank.setTag(null);
        this.mSecondRank.setTag(null);
        this.mThirdRank.setTag(null);
        // The root is cast and stored here because the superclass constructor takes only the child
        // views.
        this.mRootAndroidxConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootAndroidxConstraintLayout.setTag(null);
        this.mFirstCategory.setTag(null);
        this.mFirstIntroduce.setTag(null);
        this.mFirstSerial.setTag(null);
        this.mFirstScore.setTag(null);
        this.mFirstTitle.setTag(null);
        this.mSecondCategory.setTag(null);
        this.mSecondIntroduce.setTag(null);
        this.mSecondSerial.setTag(null);
        this.mSecondScore.setTag(null);
        this.mSecondTitle.setTag(null);
        this.mThirdCategory.setTag(null);
        this.mThirdIntroduce.setTag(null);
        this.mThirdSerial.setTag(null);
        this.mThirdScore.setTag(null);
        this.mThirdTitle.setTag(null);
        this.mFirstClickArea.setTag(null);
        this.mSecondClickArea.setTag(null);
        this.mThirdClickArea.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mFirstClickListener = new ClickListenerWrapper(this, 1);
        mSecondClickListener = new ClickListenerWrapper(this, 2);
        mThirdClickListener = new ClickListenerWrapper(this, 3);
        // Schedules the first full bind. Without it the views would stay unfilled and the click
        // listeners unattached until some later change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidation bit 0x100000 is set. Every first-stage mask in executeBindings
            // contains it, so this single bit forces every output to be recomputed and the click
            // listeners to be attached.
            mDirtyFlags = 0x100000L;
            mDirtyFlagsExtra = 0x0L;
        }
        // The rebind is scheduled rather than run at once, so several invalidations before the
        // next frame collapse into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and callbacks use, so a flag being written
        // elsewhere is not read half-updated.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays true only for the two variables this layout declares. Any other id returns false,
        // telling the caller the value was not taken.
        boolean variableSet = true;
        if (BR.rankPageBean == variableId) {
            setRankPageBean((BookCityRankPageBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRankPageBean(@Nullable BookCityRankPageBean RankPageBean) {
        // Moves observation slot 0 to the new bean so its notifications reach
        // onRankPageFieldChanged. Passing null just drops the previous registration.
        updateRegistration(0, RankPageBean);
        this.mRankPage = RankPageBean;
        synchronized (this) {
            // Bit 0x1 is part of every column's first-stage mask, so a new rank page recomputes
            // the book count and all three columns.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners observing this binding itself learn that rankPageBean changed.
        notifyPropertyChanged(BR.rankPageBean);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // The presenter is not registered for observation, and its bit 0x10 lies outside every
        // mask in executeBindings. The rebind therefore writes nothing, while clicks pick up the
        // new value directly from this field.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots: 0 is the rank page from setRankPageBean,
        // and 1, 2 and 3 are the third, first and second books registered in executeBindings. A
        // true return makes the base class schedule a rebind; false, including for an unknown id,
        // ignores the notification.
        switch (localFieldId) {
            case 0:
                return onRankPageFieldChanged((com.tellefen.model.recommend.BookCityRankPageBean) object, fieldId);
            case 1:
                return onThirdBookFieldChanged((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 2:
                return onFirstBookFieldChanged((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 3:
                return onSecondBookFieldChanged((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }

    public final boolean onRankPageFieldChanged(BookCityRankPageBean RankPageBean, int fieldId) {
        // Only a whole-object notification marks the rank page dirty. A notification for any
        // single property of the page returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFirstBookFieldChanged(BookBriefBean FirstBookBriefBean, int fieldId) {
        // Each recognised property sets only its own bit so that only the matching output is
        // recomputed. For example, a title change sets 0x800, which the first-title mask 0x100805
        // catches and nothing else does. Unknown property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.introduce) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.schedule) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.score) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondBookFieldChanged(BookBriefBean SecondBookBriefBean, int fieldId) {
        // Same scheme for the second book, using 0x8 for the whole object and 0x8000 to 0x80000
        // for its properties. For example, a score change sets 0x80000, which the second-score
        // mask 0x180009 catches.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.introduce) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.schedule) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.score) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdBookFieldChanged(BookBriefBean ThirdBookBriefBean, int fieldId) {
        // The third book uses 0x2 and 0x20 to 0x200. Its bits sit below the first book's even
        // though it is registered in slot 1 and the first book in slot 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.introduce) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.schedule) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.score) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    // Bits of dirtyFlags and dirtyFlagsExtra mark which bound values have to be recomputed.
    @Override
    public void executeBindings() {
        long dirtyFlagsExtra;
        long dirtyFlags;
        // Copies and zeroes both words under the lock. A change that arrives while this pass runs
        // then sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0L;
        }
        // Reads the field once so that every column in this pass is built from the same rank page,
        // even if a setter replaces it meanwhile.
        BookCityRankPageBean rankPage = this.mRankPage;
        String noSerialText = null;
        List<BookBriefBean> books;
        int firstCoverVisibility;
        boolean hasSecondBook;
        boolean hasThirdBook;
        boolean hasFirstBook;
        int secondCoverVisibility;
        int thirdCoverVisibility;
        // 0x1fffef covers every input bit except the presenter's 0x10. When only the presenter
        // changed, the else branch fills defaults and every later write mask misses, so no view is
        // touched.
        if ((0x1fffefL & dirtyFlags) != 0L) {
            if (rankPage != null) {
                books = rankPage.getBooks();
            } else {
                books = null;
            }
            int booksSize;
            // A null rank page or a null list counts as zero books, which leaves all three columns
            // empty.
            if (books != null) {
                booksSize = books.size();
            } else {
                booksSize = 0;
            }
            // 4 is View.INVISIBLE
            firstCoverVisibility = 4;
            // 0x1f8009 combines invalidation, the second book's property bits, the whole second
            // book and the rank page. The second column needs at least two books.
            if ((dirtyFlags & 0x1f8009L) != 0L) {
                if (booksSize > 1) {
                    hasSecondBook = true;
                } else {
                    hasSecondBook = false;
                }
                // Each nested test maps one output group to a derived bit, one bit for book
                // present and another for book absent. For example, mask 0x110009 (title 0x10000,
                // whole book 0x8, page 0x1, invalidation) sets 0x400000 when the book exists, and
                // that bit later makes the second-book block read its title.
                if ((dirtyFlags & 0x110009L) != 0L) {
                    if (hasSecondBook) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x100001L) != 0L) {
                    dirtyFlags |= hasSecondBook ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x120009L) != 0L) {
                    if (hasSecondBook) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x108009L) != 0L) {
                    dirtyFlags |= hasSecondBook ? 281474976710656L : 140737488355328L;
                }
                // Sort, category text and category visibility share this group, so a present book
                // sets the sort bit 0x4000000000000 and the category bits 0x400000000000000 and
                // extra 0x4000 together.
                if ((dirtyFlags & 0x100009L) != 0L) {
                    if (hasSecondBook) {
                        dirtyFlags = dirtyFlags | 0x4000000000000L | 0x400000000000000L;
                        dirtyFlagsExtra |= 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000000L | 0x200000000000000L;
                        dirtyFlagsExtra |= 0x2000L;
                    }
                }
                // Score group. The text bit 0x10000000000000 and the visibility bit extra 0x40000
                // are both set when the second book exists, so the score is read once for both.
                if ((dirtyFlags & 0x180009L) != 0L) {
                    if (hasSecondBook) {
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlagsExtra |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlagsExtra |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x140009L) != 0L) {
                    dirtyFlagsExtra |= hasSecondBook ? 4096L : 2048L;
                }
                // The cover becomes INVISIBLE only when page or invalidation bits are dirty and
                // there is no second book. Otherwise 0 (VISIBLE) is kept, but the value is applied
                // only under that same page-or-invalidation condition.
                if ((dirtyFlags & 0x100001L) != 0L && !hasSecondBook) {
                    secondCoverVisibility = 4;
                } else {
                    secondCoverVisibility = 0;
                }
            } else {
                // Reached when no second-column input changed. These defaults are never shown,
                // because every second-column write mask below is a subset of 0x1f8009.
                hasSecondBook = false;
                secondCoverVisibility = 0;
            }
            if ((dirtyFlags & 0x1003e3L) != 0L) {
                // The third column needs more than two books, so a list of exactly two leaves it
                // empty.
                if (booksSize > 2) {
                    hasThirdBook = true;
                } else {
                    hasThirdBook = false;
                }
                if ((dirtyFlags & 0x100001L) != 0L) {
                    dirtyFlags |= hasThirdBook ? 67108864L : 33554432L;
                }
                // Score group for the third book. Text bit 0x1000000000 and visibility bit
                // 0x400000000000 are set together when the book exists.
                if ((dirtyFlags & 0x100203L) != 0L) {
                    long mergedFlags;
                    long scoreBit;
                    if (hasThirdBook) {
                        mergedFlags = dirtyFlags | 0x1000000000L;
                        scoreBit = 70368744177664L;
                    } else {
                        mergedFlags = dirtyFlags | 0x800000000L;
                        scoreBit = 35184372088832L;
                    }
                    dirtyFlags = mergedFlags | scoreBit;
                }
                if ((dirtyFlags & 0x100043L) != 0L) {
                    if (hasThirdBook) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x100083L) != 0L) {
                    dirtyFlags |= hasThirdBook ? 18014398509481984L : 9007199254740992L;
                }
                if ((dirtyFlags & 0x100023L) != 0L) {
                    if (hasThirdBook) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                // Rank group for the third book: the sort bit and the two category bits are set
                // together, as in the second column.
                if ((dirtyFlags & 0x100003L) != 0L) {
                    if (hasThirdBook) {
                        dirtyFlags |= 0x1000000000000000L;
                        dirtyFlagsExtra = dirtyFlagsExtra | 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlagsExtra = dirtyFlagsExtra | 0x80000L | 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x100103L) != 0L) {
                    if (hasThirdBook) {
                        dirtyFlagsExtra |= 0x10000L;
                    } else {
                        dirtyFlagsExtra |= 0x8000L;
                    }
                }
                // Same rule as the second cover: INVISIBLE only on a page or invalidation pass
                // without a third book.
                if ((dirtyFlags & 0x100001L) != 0L && !hasThirdBook) {
                    thirdCoverVisibility = 4;
                } else {
                    thirdCoverVisibility = 0;
                }
            } else {
                hasThirdBook = false;
                thirdCoverVisibility = 0;
            }
            if ((dirtyFlags & 0x107c05L) != 0L) {
                // The first column needs at least one book.
                if (booksSize > 0) {
                    hasFirstBook = true;
                } else {
                    hasFirstBook = false;
                }
                if ((dirtyFlags & 0x100001L) != 0L) {
                    dirtyFlags |= hasFirstBook ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x102005L) != 0L) {
                    if (hasFirstBook) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x101005L) != 0L) {
                    if (hasFirstBook) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x100405L) != 0L) {
                    if (hasFirstBook) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Rank group for the first book. The sort bit goes into the main word, and the
                // category text and visibility bits go into the extra word as 4 and 1024.
                if ((dirtyFlags & 0x100005L) != 0L) {
                    long mergedExtra;
                    long extraBit;
                    if (hasFirstBook) {
                        dirtyFlags |= 0x4000000000L;
                        mergedExtra = dirtyFlagsExtra | 4L;
                        extraBit = 1024L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                        mergedExtra = dirtyFlagsExtra | 2L;
                        extraBit = 512L;
                    }
                    dirtyFlagsExtra = mergedExtra | extraBit;
                }
                if ((dirtyFlags & 0x100805L) != 0L) {
                    if (hasFirstBook) {
                        dirtyFlagsExtra |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x104005L) != 0L) {
                    long mergedExtra;
                    long extraBit;
                    if (hasFirstBook) {
                        mergedExtra = dirtyFlagsExtra | 0x40L;
                        extraBit = 256L;
                    } else {
                        mergedExtra = dirtyFlagsExtra | 0x20L;
                        extraBit = 128L;
                    }
                    dirtyFlagsExtra = mergedExtra | extraBit;
                }
                // Example: a full bind with an empty list has 0x100000 set and hasFirstBook false,
                // so the value stays 4 (INVISIBLE). With one book it becomes 0. When neither the
                // page nor the invalidation bit is set, 0 is chosen but not applied.
                if ((dirtyFlags & 0x100001L) != 0L) {
                    if (hasFirstBook) {
                        firstCoverVisibility = 0;
                    }
                } else {
                    firstCoverVisibility = 0;
                }
            } else {
                hasFirstBook = false;
                firstCoverVisibility = 0;
            }
        } else {
            // Nothing that depends on the book list changed, so the list is not read and every
            // column defaults to absent.
            books = null;
            hasFirstBook = false;
            firstCoverVisibility = 0;
            hasSecondBook = false;
            hasThirdBook = false;
            secondCoverVisibility = 0;
            thirdCoverVisibility = 0;
        }
        boolean thirdCategoryVisible;
        String thirdScoreText;
        boolean thirdScoreVisible;
        String thirdSerialText;
        String thirdIntroduce;
        String thirdCoverUrl;
        String thirdTitle;
        String thirdCategory;
        int thirdSort;
        // The third book is fetched only if some third-column present bit is set. Those bits are
        // set only when hasThirdBook is true, so books.get(2) runs only when the list has more
        // than two entries.
        if ((dirtyFlags & 0x1140411000000000L) == 0L && (dirtyFlagsExtra & 0x510000L) == 0L) {
            thirdScoreText = null;
            thirdSerialText = null;
            thirdIntroduce = null;
            thirdCoverUrl = null;
            thirdTitle = null;
            thirdCategory = null;
            thirdScoreVisible = false;
            thirdCategoryVisible = false;
            thirdSort = 0;
        } else {
            BookBriefBean thirdBook;
            if (books != null) {
                thirdBook = books.get(2);
            } else {
                thirdBook = null;
            }
            // Moves observation slot 1 to whichever book is now third, or to null, so later
            // changes to that book reach onThirdBookFieldChanged. Doing it here keeps observation
            // in step when the list contents change.
            updateRegistration(1, thirdBook);
            // Sort value for the rank view. It falls back to 0 when the book is absent or the rank
            // group is clean.
            thirdSort = (dirtyFlags & 0x1000000000000000L) != 0L && thirdBook != null ? thirdBook.getSort() : 0;
            long thirdScheduleBit = dirtyFlagsExtra & 0x10000L;
            if (thirdScheduleBit != 0L) {
                int isThirdSerial;
                // A schedule equal to 21 picks main_serial_txt. Any other value, including the 0
                // used for a null book, picks main_end_txt.
                if ((thirdBook != null ? thirdBook.getSchedule() : 0) == 21) {
                    isThirdSerial = 1;
                } else {
                    isThirdSerial = 0;
                }
                if (thirdScheduleBit != 0L) {
                    dirtyFlags |= isThirdSerial != 0 ? 4611686018427387904L : 2305843009213693952L;
                }
                if (isThirdSerial != 0) {
                    thirdSerialText = this.mThirdSerial.getResources().getString(R.string.main_serial_txt);
                } else {
                    thirdSerialText = this.mThirdSerial.getResources().getString(R.string.main_end_txt);
                }
            } else {
                thirdSerialText = null;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L && thirdBook != null) {
                thirdTitle = thirdBook.getTitle();
            } else {
                thirdTitle = null;
            }
            if ((dirtyFlags & 0x401000000000L) != 0L) {
                double thirdScore;
                if (thirdBook != null) {
                    thirdScore = thirdBook.getScore();
                } else {
                    thirdScore = 0.0;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    // String concatenation of a double gives Java's standard form, so 8.5 becomes
                    // "8.5" and 9 becomes "9.0".
                    thirdScoreText = "" + thirdScore;
                } else {
                    thirdScoreText = null;
                }
                // The score is shown only when strictly positive. A score of 0.0, or a missing
                // book, hides the score view.
                if ((dirtyFlags & 0x400000000000L) != 0L && thirdScore > 0.0) {
                    thirdScoreVisible = true;
                } else {
                    thirdScoreVisible = false;
                }
            } else {
                thirdScoreText = null;
                thirdScoreVisible = false;
            }
            if ((0x100000000000000L & dirtyFlags) != 0L && thirdBook != null) {
                thirdCoverUrl = thirdBook.getCover();
            } else {
                thirdCoverUrl = null;
            }
            if ((0x500000L & dirtyFlagsExtra) != 0L) {
                if (thirdBook != null) {
                    thirdCategory = thirdBook.getCategory1Name();
                } else {
                    thirdCategory = null;
                }
                // The category is shown only when it is non-empty; a null name counts as length 0.
                if ((dirtyFlagsExtra & 0x400000L) != 0L && (thirdCategory != null ? thirdCategory.length() : 0) > 0) {
                    thirdCategoryVisible = true;
                } else {
                    thirdCategoryVisible = false;
                }
            } else {
                thirdCategory = null;
                thirdCategoryVisible = false;
            }
            if ((dirtyFlags & 0x40000000000000L) != 0L && thirdBook != null) {
                thirdIntroduce = thirdBook.getIntroduce();
            } else {
                thirdIntroduce = null;
            }
        }
        String firstIntroduce;
        String firstSerialText;
        String firstCoverUrl;
        boolean firstCategoryVisible;
        boolean firstScoreVisible;
        String firstTitle;
        String firstScoreText;
        int firstSort;
        String firstCategory;
        // Same gating as for the third book. The present bits come only from hasFirstBook being
        // true, so books.get(0) runs only on a non-empty list.
        if ((dirtyFlags & 0x4540000000L) == 0L && (dirtyFlagsExtra & 0x545L) == 0L) {
            firstTitle = null;
            firstScoreText = null;
            firstIntroduce = null;
            firstCategory = null;
            firstSerialText = null;
            firstCoverUrl = null;
            firstScoreVisible = false;
            firstSort = 0;
            firstCategoryVisible = false;
        } else {
            BookBriefBean firstBook;
            if (books != null) {
                firstBook = books.get(0);
            } else {
                firstBook = null;
            }
            // Observation slot 2 follows the current first book, feeding onFirstBookFieldChanged.
            updateRegistration(2, firstBook);
            if ((dirtyFlags & 0x100000000L) != 0L && firstBook != null) {
                firstIntroduce = firstBook.getIntroduce();
            } else {
                firstIntroduce = null;
            }
            long firstScheduleBit = dirtyFlags & 0x40000000L;
            if (firstScheduleBit != 0L) {
                int firstSchedule;
                if (firstBook != null) {
                    firstSchedule = firstBook.getSchedule();
                } else {
                    firstSchedule = 0;
                }
                int isFirstSerial;
                // Same schedule rule as the third column: 21 selects the serial text and any other
                // value the end text.
                if (firstSchedule == 21) {
                    isFirstSerial = 1;
                } else {
                    isFirstSerial = 0;
                }
                if (firstScheduleBit != 0L) {
                    dirtyFlags |= isFirstSerial != 0 ? 16777216L : 8388608L;
                }
                Resources resources;
                int serialTextId;
                if (isFirstSerial != 0) {
                    resources = this.mFirstSerial.getResources();
                    serialTextId = R.string.main_serial_txt;
                } else {
                    resources = this.mFirstSerial.getResources();
                    serialTextId = R.string.main_end_txt;
                }
                firstSerialText = resources.getString(serialTextId);
            } else {
                firstSerialText = null;
            }
            if ((dirtyFlags & 0x400000000L) != 0L && firstBook != null) {
                firstCoverUrl = firstBook.getCover();
            } else {
                firstCoverUrl = null;
            }
            firstSort = (dirtyFlags & 0x4000000000L) != 0L && firstBook != null ? firstBook.getSort() : 0;
            if ((dirtyFlagsExtra & 0x404L) != 0L) {
                if (firstBook != null) {
                    firstCategory = firstBook.getCategory1Name();
                } else {
                    firstCategory = null;
                }
                if ((dirtyFlagsExtra & 0x400L) != 0L && (firstCategory != null ? firstCategory.length() : 0) > 0) {
                    firstCategoryVisible = true;
                } else {
                    firstCategoryVisible = false;
                }
            } else {
                firstCategory = null;
                firstCategoryVisible = false;
            }
            if ((dirtyFlagsExtra & 0x140L) != 0L) {
                double firstScore;
                if (firstBook != null) {
                    firstScore = firstBook.getScore();
                } else {
                    firstScore = 0.0;
                }
                if ((dirtyFlagsExtra & 0x100L) != 0L) {
                    firstScoreText = "" + firstScore;
                } else {
                    firstScoreText = null;
                }
                if ((dirtyFlagsExtra & 0x40L) != 0L && firstScore > 0.0) {
                    firstScoreVisible = true;
                } else {
                    firstScoreVisible = false;
                }
            } else {
                firstScoreText = null;
                firstScoreVisible = false;
            }
            if ((dirtyFlagsExtra & 1L) != 0L && firstBook != null) {
                firstTitle = firstBook.getTitle();
            } else {
                firstTitle = null;
            }
        }
        String secondCoverUrl;
        boolean secondCategoryVisible;
        boolean secondScoreVisible;
        String secondIntroduce;
        String secondScoreText;
        String secondSerialText;
        int secondSort;
        String secondCategory;
        String secondTitle;
        // Same gating again. books.get(1) is reached only when the list holds at least two books.
        if ((dirtyFlags & 0x415100000400000L) == 0L && (dirtyFlagsExtra & 0x45000L) == 0L) {
            secondTitle = null;
            secondIntroduce = null;
            secondScoreText = null;
            secondSerialText = null;
            secondCategory = null;
            secondCoverUrl = null;
            secondCategoryVisible = false;
            secondScoreVisible = false;
            secondSort = 0;
        } else {
            BookBriefBean secondBook;
            if (books != null) {
                secondBook = books.get(1);
            } else {
                secondBook = null;
            }
            // Observation slot 3 follows the current second book, feeding
            // onSecondBookFieldChanged.
            updateRegistration(3, secondBook);
            if ((dirtyFlags & 0x100000000000L) != 0L && secondBook != null) {
                secondIntroduce = secondBook.getIntroduce();
            } else {
                secondIntroduce = null;
            }
            secondCoverUrl = (dirtyFlags & 0x1000000000000L) != 0L && secondBook != null ? secondBook.getCover() : null;
            secondSort = (dirtyFlags & 0x4000000000000L) != 0L && secondBook != null ? secondBook.getSort() : 0;
            long secondScoreBit = dirtyFlags & 0x10000000000000L;
            if (secondScoreBit == 0L && (dirtyFlagsExtra & 0x40000L) == 0L) {
                secondScoreText = null;
                secondScoreVisible = false;
            } else {
                double secondScore;
                if (secondBook != null) {
                    secondScore = secondBook.getScore();
                } else {
                    secondScore = 0.0;
                }
                // Visibility and text use separate bits in different words, so each is produced
                // only if its own group is dirty, even though both come from the same score read.
                secondScoreVisible = (dirtyFlagsExtra & 0x40000L) != 0L && secondScore > 0.0;
                if (secondScoreBit != 0L) {
                    secondScoreText = "" + secondScore;
                } else {
                    secondScoreText = null;
                }
            }
            long secondScheduleBit = 0x1000L & dirtyFlagsExtra;
            if (secondScheduleBit != 0L) {
                int isSecondSerial;
                // Schedule 21 selects the serial text, as in the other columns.
                if ((secondBook != null ? secondBook.getSchedule() : 0) == 21) {
                    isSecondSerial = 1;
                } else {
                    isSecondSerial = 0;
                }
                if (secondScheduleBit != 0L) {
                    dirtyFlagsExtra |= isSecondSerial != 0 ? 16L : 8L;
                }
                secondSerialText = mSecondSerial.getResources().getString(isSecondSerial != 0 ? R.string.main_serial_txt : R.string.main_end_txt);
            } else {
                secondSerialText = null;
            }
            if ((0x400000000000000L & dirtyFlags) == 0L && (dirtyFlagsExtra & 0x4000L) == 0L) {
                secondCategory = null;
                secondCategoryVisible = false;
            } else {
                if (secondBook != null) {
                    secondCategory = secondBook.getCategory1Name();
                } else {
                    secondCategory = null;
                }
                if ((dirtyFlagsExtra & 0x4000L) != 0L && (secondCategory != null ? secondCategory.length() : 0) > 0) {
                    secondCategoryVisible = true;
                } else {
                    secondCategoryVisible = false;
                }
            }
            if ((dirtyFlags & 0x400000L) != 0L && secondBook != null) {
                secondTitle = secondBook.getTitle();
            } else {
                secondTitle = null;
            }
        }
        // From here each output is finished. When its group mask is dirty, a missing book turns
        // the value into "", false or 0; when the group is clean, the value is null and the
        // matching write is skipped. For example, with one book and a full bind, the second title
        // becomes "".
        long secondTitleFlags = dirtyFlags & 0x110009L;
        // Reduces the masked bits to -1, 0 or 1, and only whether the result is nonzero is used,
        // both here and for the title write.
        int secondTitleDirty = secondTitleFlags < 0L ? -1 : secondTitleFlags == 0L ? 0 : 1;
        if (secondTitleDirty != 0) {
            if (!hasSecondBook) {
                secondTitle = "";
            }
        } else {
            secondTitle = null;
        }
        long firstSerialFlags = dirtyFlags & 0x102005L;
        String firstSerialValue;
        if (firstSerialFlags != 0L) {
            firstSerialValue = !hasFirstBook ? "" : firstSerialText;
        } else {
            firstSerialValue = null;
        }
        long firstIntroduceFlags = dirtyFlags & 0x101005L;
        String firstIntroduceValue;
        if (firstIntroduceFlags != 0L) {
            firstIntroduceValue = !hasFirstBook ? "" : firstIntroduce;
        } else {
            firstIntroduceValue = null;
        }
        long firstCoverFlags = dirtyFlags & 0x100405L;
        // Clean group gives null; a dirty group with no book gives "", which is passed to the
        // image binding; otherwise the book's cover URL is used.
        String firstCoverValue = firstCoverFlags != 0L ? !hasFirstBook ? "" : firstCoverUrl : null;
        long thirdScoreFlags = dirtyFlags & 0x100203L;
        if (thirdScoreFlags != 0L) {
            if (!hasThirdBook) {
                thirdScoreText = "";
            }
            if (!hasThirdBook) {
                thirdScoreVisible = false;
            }
        } else {
            thirdScoreText = null;
            thirdScoreVisible = false;
        }
        // The first column's sort, category text and category visibility share mask 0x100005, so
        // they are finished and written as one unit.
        long firstRankFlags = dirtyFlags & 0x100005L;
        if (firstRankFlags != 0L) {
            if (!hasFirstBook) {
                firstSort = 0;
            }
            if (!hasFirstBook) {
                firstCategory = "";
            }
            if (!hasFirstBook) {
                firstCategoryVisible = false;
            }
        } else {
            firstCategory = null;
            firstSort = 0;
            firstCategoryVisible = false;
        }
        long thirdTitleFlags = dirtyFlags & 0x100043L;
        if (thirdTitleFlags != 0L) {
            if (!hasThirdBook) {
                thirdTitle = "";
            }
        } else {
            thirdTitle = null;
        }
        long secondIntroduceFlags = dirtyFlags & 0x120009L;
        String secondIntroduceValue;
        if (secondIntroduceFlags != 0L) {
            secondIntroduceValue = !hasSecondBook ? "" : secondIntroduce;
        } else {
            secondIntroduceValue = null;
        }
        long secondCoverFlags = dirtyFlags & 0x108009L;
        String secondCoverValue = secondCoverFlags != 0L ? !hasSecondBook ? "" : secondCoverUrl : null;
        long secondRankFlags = dirtyFlags & 0x100009L;
        if (secondRankFlags != 0L) {
            if (!hasSecondBook) {
                secondSort = 0;
            }
            if (!hasSecondBook) {
                secondCategory = "";
            }
            if (!hasSecondBook) {
                secondCategoryVisible = false;
            }
        } else {
            secondCategory = null;
            secondSort = 0;
            secondCategoryVisible = false;
        }
        long secondScoreFlags = dirtyFlags & 0x180009L;
        if (secondScoreFlags != 0L) {
            if (!hasSecondBook) {
                secondScoreText = "";
            }
            if (!hasSecondBook) {
                secondScoreVisible = false;
            }
        } else {
            secondScoreText = null;
            secondScoreVisible = false;
        }
        long thirdIntroduceFlags = dirtyFlags & 0x100083L;
        // The order of the ternary branches is reversed compared with the others, but the result
        // is the same: the introduction only when the third book exists, "" otherwise, and null
        // when the group is clean.
        String thirdIntroduceValue = thirdIntroduceFlags != 0L ? hasThirdBook ? thirdIntroduce : "" : null;
        long thirdCoverFlags = dirtyFlags & 0x100023L;
        String thirdCoverValue = thirdCoverFlags != 0L ? !hasThirdBook ? "" : thirdCoverUrl : null;
        long thirdRankFlags = dirtyFlags & 0x100003L;
        if (thirdRankFlags != 0L) {
            if (!hasThirdBook) {
                thirdSort = 0;
            }
            if (!hasThirdBook) {
                thirdCategory = "";
            }
            if (!hasThirdBook) {
                thirdCategoryVisible = false;
            }
        } else {
            thirdCategory = null;
            thirdSort = 0;
            thirdCategoryVisible = false;
        }
        long firstTitleFlags = dirtyFlags & 0x100805L;
        String firstTitleValue;
        if (firstTitleFlags != 0L) {
            firstTitleValue = hasFirstBook ? firstTitle : "";
        } else {
            firstTitleValue = null;
        }
        long firstScoreFlags = dirtyFlags & 0x104005L;
        if (firstScoreFlags != 0L) {
            if (!hasFirstBook) {
                firstScoreVisible = false;
            }
            if (!hasFirstBook) {
                firstScoreText = "";
            }
        } else {
            firstScoreText = null;
            firstScoreVisible = false;
        }
        long secondSerialFlags = dirtyFlags & 0x140009L;
        String secondSerialValue = secondSerialFlags != 0L ? !hasSecondBook ? "" : secondSerialText : null;
        long thirdSerialFlags = dirtyFlags & 0x100103L;
        // When the group is clean this falls back to noSerialText, which is never assigned and
        // stays null; the matching write is skipped anyway.
        String thirdSerialValue = thirdSerialFlags != 0L ? !hasThirdBook ? "" : thirdSerialText : noSerialText;
        // Visibility runs only on a rank-page or invalidation pass. Covers get the computed
        // INVISIBLE or VISIBLE ints, and each column's introduce, serial, title and click area
        // receive that column's presence flag through setVisibleByRequisiteValue.
        if ((dirtyFlags & 0x100001L) != 0L) {
            this.mFirstCover.setVisibility(firstCoverVisibility);
            this.mSecondCover.setVisibility(secondCoverVisibility);
            this.mThirdCover.setVisibility(thirdCoverVisibility);
            BindingToolKt.setVisibleByRequisiteValue(mFirstIntroduce, hasFirstBook);
            BindingToolKt.setVisibleByRequisiteValue(this.mFirstSerial, hasFirstBook);
            BindingToolKt.setVisibleByRequisiteValue(mFirstTitle, hasFirstBook);
            BindingToolKt.setVisibleByRequisiteValue(mSecondIntroduce, hasSecondBook);
            BindingToolKt.setVisibleByRequisiteValue(mSecondSerial, hasSecondBook);
            BindingToolKt.setVisibleByRequisiteValue(mSecondTitle, hasSecondBook);
            BindingToolKt.setVisibleByRequisiteValue(mThirdIntroduce, hasThirdBook);
            BindingToolKt.setVisibleByRequisiteValue(this.mThirdSerial, hasThirdBook);
            BindingToolKt.setVisibleByRequisiteValue(mThirdTitle, hasThirdBook);
            BindingToolKt.setVisibleByRequisiteValue(mFirstClickArea, hasFirstBook);
            BindingToolKt.setVisibleByRequisiteValue(mSecondClickArea, hasSecondBook);
            BindingToolKt.setVisibleByRequisiteValue(mThirdClickArea, hasThirdBook);
        }
        if (firstCoverFlags != 0L) {
            ImageView firstCoverView = this.mFirstCover;
            // The cover is loaded through setImgBinding with the URL, or "" for an absent book,
            // and a placeholder drawable from main_place_holder_icon. The other arguments are
            // passed exactly as written.
            BindingToolKt.setImgBinding(firstCoverView, firstCoverValue, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(firstCoverView.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if (secondCoverFlags != 0L) {
            ImageView secondCoverView = this.mSecondCover;
            BindingToolKt.setImgBinding(secondCoverView, secondCoverValue, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(secondCoverView.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if (thirdCoverFlags != 0L) {
            ImageView thirdCoverView = this.mThirdCover;
            BindingToolKt.setImgBinding(thirdCoverView, thirdCoverValue, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(thirdCoverView.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if (firstRankFlags != 0L) {
            // bindBookRank gets the book's sort value, or 0 for an empty column. Category text and
            // visibility are written in the same step because they share a mask.
            BookBindingAdapters.bindBookRank(mFirstRank, firstSort);
            TextViewBindingAdapter.setText(mFirstCategory, firstCategory);
            BindingToolKt.setVisibleByRequisiteValue(mFirstCategory, firstCategoryVisible);
        }
        if (secondRankFlags != 0L) {
            BookBindingAdapters.bindBookRank(mSecondRank, secondSort);
            TextViewBindingAdapter.setText(this.mSecondCategory, secondCategory);
            BindingToolKt.setVisibleByRequisiteValue(this.mSecondCategory, secondCategoryVisible);
        }
        if (thirdRankFlags != 0L) {
            BookBindingAdapters.bindBookRank(mThirdRank, thirdSort);
            TextViewBindingAdapter.setText(mThirdCategory, thirdCategory);
            BindingToolKt.setVisibleByRequisiteValue(mThirdCategory, thirdCategoryVisible);
        }
        if (firstIntroduceFlags != 0L) {
            TextViewBindingAdapter.setText(mFirstIntroduce, firstIntroduceValue);
        }
        if (firstSerialFlags != 0L) {
            TextViewBindingAdapter.setText(this.mFirstSerial, firstSerialValue);
        }
        if (firstScoreFlags != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(this.mFirstScore, firstScoreVisible);
            TextView firstScoreView = this.mFirstScore;
            // The score is rendered by setDynTxt from the book_dynamic_book_score string and the
            // score text. The visibility flag is applied first, in the same step.
            BindingToolKt.setDynTxt(firstScoreView, firstScoreView.getResources().getString(R.string.book_dynamic_book_score), firstScoreText, null, null,
                    null, null);
        }
        if (firstTitleFlags != 0L) {
            TextViewBindingAdapter.setText(mFirstTitle, firstTitleValue);
        }
        if (secondIntroduceFlags != 0L) {
            TextViewBindingAdapter.setText(mSecondIntroduce, secondIntroduceValue);
        }
        if (secondSerialFlags != 0L) {
            TextViewBindingAdapter.setText(mSecondSerial, secondSerialValue);
        }
        if (secondScoreFlags != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(this.mSecondScore, secondScoreVisible);
            TextView secondScoreView = this.mSecondScore;
            BindingToolKt.setDynTxt(secondScoreView, secondScoreView.getResources().getString(R.string.book_dynamic_book_score), secondScoreText, null, null,
                    null, null);
        }
        // Gated on the three-way result computed earlier, not on a raw mask like the other writes.
        if (secondTitleDirty != 0) {
            TextViewBindingAdapter.setText(mSecondTitle, secondTitle);
        }
        if (thirdIntroduceFlags != 0L) {
            TextViewBindingAdapter.setText(mThirdIntroduce, thirdIntroduceValue);
        }
        if (thirdSerialFlags != 0L) {
            TextViewBindingAdapter.setText(this.mThirdSerial, thirdSerialValue);
        }
        if (thirdScoreFlags != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(this.mThirdScore, thirdScoreVisible);
            TextView thirdScoreView = this.mThirdScore;
            BindingToolKt.setDynTxt(thirdScoreView, thirdScoreView.getResources().getString(R.string.book_dynamic_book_score), thirdScoreText, null, null,
                    null, null);
        }
        if (thirdTitleFlags != 0L) {
            TextViewBindingAdapter.setText(mThirdTitle, thirdTitle);
        }
        // The listeners are attached only in a pass with the invalidation bit, which the
        // constructor's invalidateAll provides. They read the page and presenter when clicked, so
        // data changes need no re-attachment.
        if ((dirtyFlags & 0x100000L) != 0L) {
            mFirstClickArea.setOnClickListener(mFirstClickListener);
            mSecondClickArea.setOnClickListener(mSecondClickListener);
            mThirdClickArea.setOnClickListener(mThirdClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickListenerWrapper in the constructor. Each case
        // reads the current page and presenter at click time and does nothing if either one, or
        // the book list, is null.
        switch (sourceId) {
            case 1: {
                BookCityRankPageBean rankPage = this.mRankPage;
                ItemClickPresenter presenter = mPresenter;
                if (presenter != null && rankPage != null) {
                    List<BookBriefBean> books = rankPage.getBooks();
                    if (books != null) {
                        if (books.size() > 0) {
                            presenter.onItemClick(callbackArg_0, (BookBriefBean) books.get(0));
                        } else {
                            // A list too short for the tapped column passes "" in place of a book.
                            // For example, tapping the first area with an empty list calls
                            // onItemClick(view, "").
                            presenter.onItemClick(callbackArg_0, "");
                        }
                    }
                }
            }
            break;
            case 2: {
                BookCityRankPageBean rankPage = this.mRankPage;
                ItemClickPresenter presenter = mPresenter;
                if (presenter != null && rankPage != null) {
                    List<BookBriefBean> books = rankPage.getBooks();
                    if (books != null) {
                        if (books.size() > 1) {
                            // The second column requires more than one book before get(1) is
                            // called, which mirrors the hasSecondBook test in executeBindings.
                            presenter.onItemClick(callbackArg_0, (BookBriefBean) books.get(1));
                        } else {
                            presenter.onItemClick(callbackArg_0, "");
                        }
                    }
                }
            }
            break;
            case 3: {
                BookCityRankPageBean rankPage = this.mRankPage;
                ItemClickPresenter presenter = mPresenter;
                if (presenter != null && rankPage != null) {
                    List<BookBriefBean> books = rankPage.getBooks();
                    if (books != null) {
                        if (books.size() > 2) {
                            // The third column requires more than two books before get(2) is
                            // called; otherwise the presenter receives "".
                            presenter.onItemClick(callbackArg_0, (BookBriefBean) books.get(2));
                        } else {
                            presenter.onItemClick(callbackArg_0, "");
                        }
                    }
                }
            }
            break;
        }
    }
}
