/*
 * Stand-in for the video platform play component's window listener: the gestures on the play
 * windows (selecting, moving, double taps, pages, splits and the window's own controls).
 */
package com.brivitro.families.ztofamilies;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;

public interface WindowEventListener {

    void onSelectWinIndexChange(int newIndex, int oldIndex);

    void onMovingWindow(int newIndex, float x, float y);

    void onMoveWindowBegin(int newIndex);

    boolean onMoveWindowEnd(int newIndex, float x, float y);

    void onControlClick(int index, ControlType type);

    void onWindowDBClick(int index, int flag);

    void onPageChange(int newPageIndex, int oldPageIndex, int newPageNum);

    void onSplitNumber(int rows, int columns, int maxOpenWinNum, int splitMode);

    void onWindowSelected(int winIndex);
}
