/*
 * Callbacks for recording start, pause, stop and segment deletion.
 */
package com.soldavan.cy;

public interface OnRecordListener {

    void onRecordStart();

    void onRecordStop();

    void onRecordPause();


    void onDeleteAll();//删除全部段落

    void onDelete(int index);//删除段落之后保留段落的index
}
