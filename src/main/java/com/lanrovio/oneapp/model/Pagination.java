package com.lanrovio.oneapp.model;

/**
 * One page of a Red Agent list, filled by ApiResponseUtil from {Items, TotalPage, Page, PageSize}.
 * The items are kept as raw JSON text for the caller to parse.
 */
public class Pagination {

    private String itemListStr;

    private int totalPage;

    private int page;

    private int pageSize;

    public String getItemListStr() {
        return itemListStr;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setItemListStr(String itemListStr) {
        this.itemListStr = itemListStr;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
