/*
 * Emoji panel that splits the full emotion list into pages of 20, each shown by an EmotionView
 * inside a ViewPager, with a NoteView of dots marking the current page. Every page also gets a
 * delete item appended after its emotions. The click listener must be set through
 * setEmotionClickListener before the view is created, because it is handed to each page as the
 * page is built.
 */
package cn.com.prirotia.sq.frag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.CommonViewPagerAdapter;
import cn.com.prirotia.sq.model.EmotionObject;
import cn.com.prirotia.sq.utils.EmotionUtil;
import cn.com.prirotia.sq.view.EmotionView;
import cn.com.prirotia.sq.view.NoteView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情Fragment
 */
public class EmotionFragment extends Fragment {
    private NoteView mNoteView;
    private ViewPager mViewPager;
    private CommonViewPagerAdapter mPagerAdapter;
    /**
     * Emotions per page, not counting the delete item added to each page.
     */
    private static final int PAGE_EMOTION_NUM = 20;
    private EmotionView.EmotionClickListener mEmotionClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the views are wired up in onViewCreated.
        return inflater.inflate(R.layout.fragment_emotion, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNoteView = (NoteView) view.findViewById(R.id.noteview);
        mNoteView.setNoteRadius(getResources().getDimensionPixelSize(R.dimen.emotion_note_radius));
        mNoteView.setNotePadding(30f);
        // Two dot colors in ARGB; the highlighted dot follows onPageSelected below.
        mNoteView.setColor(0xFF999999, 0xFF333333);

        mViewPager = (ViewPager) view.findViewById(R.id.vp_emotion);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mNoteView.setCurrIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mPagerAdapter = new CommonViewPagerAdapter();
        List<EmotionObject> emotionList = EmotionUtil.getInstance().getEmotionList();
        int size = emotionList.size();
        // Ceiling division: 45 emotions give 45 / 20 = 2 pages plus one for the remainder of 5, so
        // 3 pages; 40 give exactly 2; an empty list gives 0 pages and no views.
        int pageCount = size / PAGE_EMOTION_NUM;
        if (size % PAGE_EMOTION_NUM != 0) {
            pageCount++;
        }
        for (int i = 0; i < pageCount; i++) {
            EmotionView emotionView = new EmotionView(view.getContext());
            List<EmotionObject> data = new ArrayList<EmotionObject>();
            // The last page takes whatever remains, e.g. items 40 to 44 of 45; every other page
            // takes exactly 20.
            if (i == pageCount - 1) {
                data.addAll(emotionList.subList(i * PAGE_EMOTION_NUM, size));
            } else {
                data.addAll(emotionList.subList(i * PAGE_EMOTION_NUM, (i + 1) * PAGE_EMOTION_NUM));
            }
            data.add(EmotionUtil.getDeleteEmotion());
            emotionView.setEmotionData(data);
            // The listener is read at this point, so one set later does not reach these pages.
            emotionView.setEmotionClickListener(mEmotionClickListener);
            mPagerAdapter.add(emotionView);
        }
        // The dot count follows the number of pages actually added.
        mNoteView.setNoteCount(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
    }

    public void setEmotionClickListener(EmotionView.EmotionClickListener listener) {
        mEmotionClickListener = listener;
    }

}
