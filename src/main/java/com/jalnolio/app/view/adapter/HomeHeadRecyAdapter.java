package com.jalnolio.app.view.adapter;

/**
 * Named only as the type of HomeFrag's field "headAdapter", which the fragment never sets or
 * reads: no member of it is called anywhere.
 */
public class HomeHeadRecyAdapter {
}
