/*
 * Groups a SellerDetail, a list of UserComment entries and an int flag.
 */
package com.quatabex.biyinjishi.model;

import java.util.List;

public class SellerDetailAndComment {
    public SellerDetail DTable4Detail;
    public List<UserComment> MORE_LastUserCmts;
    public int MORE_IsCurUserFavorite;
}
