/*
 * Generic holder for one page of results: the items of type T in PageList, plus the paging numbers
 * (current, previous and next page, page size, page count and record count). Each field is a plain
 * getter and setter pair. Nothing keeps the numbers consistent with each other or with the list.
 */
package com.gartanor.b2bshop.framwork.bean;

import java.util.List;

public class PagerBean<T> {

    private int CurPage;
    private int NextPage;
    private int PageCount;
    /**
     * Null until setPageList runs, so callers must check before iterating.
     */
    private List<T> PageList;
    private int PageSize;
    private int PrevPage;
    private int RecordCount;

    public List<T> getPageList() {
        return PageList;
    }

    public void setPageList(List<T> PageList) {
        this.PageList = PageList;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurPage() {
        return CurPage;
    }

    public void setCurPage(int CurPage) {
        this.CurPage = CurPage;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getPrevPage() {
        return PrevPage;
    }

    public void setPrevPage(int PrevPage) {
        this.PrevPage = PrevPage;
    }

    public int getNextPage() {
        return NextPage;
    }

    public void setNextPage(int NextPage) {
        this.NextPage = NextPage;
    }
}
