/*
 * Handles taps in the seller filter columns. A tap on the row that is already selected does
 * nothing; otherwise the adapter's single-choice flags move to that row, and adapter.listType
 * picks the column. Type 1 fills the second column from filterGroups. Type 2 either applies a
 * filter directly or loads CBD or subway-station rows from DBHelper into the third column. Type 3
 * applies the chosen CBD or station. Types 4 and 5 do the same for the major-business group and
 * detail lists. Final choices refresh the list or move the map, depending on owner.displayMode,
 * then close the panel.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.model.CitySubway;
import com.quatabex.biyinjishi.model.CitySubwayStation;
import com.quatabex.biyinjishi.model.SellerMajorBusiness;
import com.quatabex.biyinjishi.model.ZoneCityCBD;
import com.quatabex.biyinjishi.model.ZoneCityDistrict;

import java.util.List;

class FilterOptionClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final int position;

    FilterOptionClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only an unselected row acts, so repeating the current choice changes no flags, filters
        // or columns.
        if (!adapter.selectedFlags.get(this.position)) {

            // Every flag is cleared first so exactly one row stays selected; for example, tapping
            // row 2 after row 0 leaves only index 2 true.
            for (int index = 0; index < adapter.selectedFlags.size(); ++index) {
                adapter.selectedFlags.set(index, false);
            }
            adapter.selectedFlags.set(this.position, true);
            // listType selects which filter column was tapped, tabIndex which data set it shows
            if (adapter.listType == 1) {
                adapter.owner.resetSortFilters();
                // The chosen group index is stored on the owner before the second column is
                // refilled.
                adapter.owner.circleListPos = position;
                // The third column is hidden, and it stays hidden until a district or subway line
                // in the second column fills it again.
                adapter.owner.subwayList.setVisibility(View.GONE);
                // The second column is refilled with the group at the same index in filterGroups,
                // and the position is passed along with it.
                adapter.owner.districtAdapter.refreshData(position, adapter.owner.filterGroups.get(position), true);
            } else if (adapter.listType == 2) {
                adapter.owner.resetSortFilters();
                adapter.owner.districtListPos = position;
                // For listType 2, tabIndex 0 means CBD rows, 1 means districts and 2 means subway
                // lines.
                switch (adapter.tabIndex) {
                    case 0:
                        ZoneCityCBD cbd = (ZoneCityCBD) adapter.data.get(this.position);
                        // getC() is turned into text and then parsed, so a code outside int range
                        // throws NumberFormatException.
                        adapter.owner.setDistanceFilter(Integer.parseInt(cbd.getC() + ""));

                        // In displayMode 0 the list is refreshed; in any other mode the map is
                        // centered on the CBD's coordinates at fallbackZoom.
                        if (adapter.owner.displayMode == 0) {
                            adapter.owner.finishRefresh();
                        } else {
                            adapter.owner.animateMap(MapStatusUpdateFactory.newLatLngZoom(new LatLng(cbd.getLat(), cbd.getLng()), adapter.owner.fallbackZoom));
                        }

                        adapter.owner.closeFilterPanel(true);
                        break;
                    case 1:
                        // Districts and subway lines have a further level, so the third column is
                        // shown and filled, and the panel stays open.
                        adapter.owner.subwayList.setVisibility(View.VISIBLE);
                        ZoneCityDistrict zcd = (ZoneCityDistrict) adapter.data.get(this.position);
                        adapter.owner.setMinPrice(zcd.getC());

                        // The CBD rows for this district come from the local database and are
                        // keyed by the district code.
                        List<ZoneCityCBD> cbdList = DBHelper.getInstance().selectZoneCityCBDByPDA(zcd.getC());
                        if (adapter.owner.displayMode == 0) {
                            // In list mode only, a no-limit row with code 0 and the district code
                            // as its parent is put at index 0.
                            cbdList.add(0, new ZoneCityCBD(0L, "不限", "BXZ", 0L, zcd.getC(), 0L, 0L, 0, 0, 0d, 0d));
                        }
                        // The first argument is 0 here and 1 in the subway branch; listType 3
                        // treats tabIndex 0 as CBD rows and 1 as stations.
                        adapter.owner.subwayAdapter.refreshData(0, cbdList, true);
                        break;
                    case 2:
                        adapter.owner.subwayList.setVisibility(View.VISIBLE);
                        CitySubway citySubway = (CitySubway) adapter.data.get(this.position);
                        adapter.owner.setMaxPrice(citySubway.getC());

                        // The station rows for this line are read from the database by the line
                        // code.
                        List<CitySubwayStation> subwayStationDaos = DBHelper.getInstance().selectCitySubwayStationDao(citySubway.getC());
                        if (adapter.owner.displayMode == 0) {
                            // As with CBDs, list mode gets a leading no-limit station with code 0
                            // that carries the line code.
                            subwayStationDaos.add(0, new CitySubwayStation(0L, "不限", citySubway.getC(), 0, 0d, 0d));
                        }
                        adapter.owner.subwayAdapter.refreshData(1, subwayStationDaos, true);
                        break;
                }
            } else if (adapter.listType == 3) {
                // The third-column position is stored before the sort filters are reset, the
                // reverse of the order used for listType 2.
                adapter.owner.subwayListPos = position;
                adapter.owner.resetSortFilters();
                switch (adapter.tabIndex) {
                    case 0:
                        ZoneCityCBD caddb = (ZoneCityCBD) adapter.data.get(this.position);
                        // code 0 is the "no limit" entry, which filters by the parent instead
                        if (caddb.getC() == 0l) {
                            adapter.owner.setMinPrice(caddb.getPD_A());
                        } else {
                            adapter.owner.setDistanceFilter(Integer.parseInt(caddb.getC() + ""));
                        }

                        if (adapter.owner.displayMode == 0) {
                            adapter.owner.finishRefresh();
                        } else {
                            adapter.owner.animateMap(MapStatusUpdateFactory.newLatLngZoom(new LatLng(caddb.getLat(), caddb.getLng()), adapter.owner.fallbackZoom));
                        }

                        adapter.owner.closeFilterPanel(true);
                        break;
                    case 1:
                        CitySubwayStation cddds = (CitySubwayStation) adapter.data.get(this.position);
                        // Stations follow the same rule: the code-0 row filters by its parent line
                        // code from getPW_C, and any other row filters by the station's own code.
                        if (cddds.getC() == 0l) {
                            adapter.owner.setMaxPrice(cddds.getPW_C());
                        } else {
                            // The station code goes through the same string-and-parse conversion,
                            // with the same int-range limit.
                            adapter.owner.setRatingFilter(Integer.parseInt(cddds.getC() + ""));
                        }
                        if (adapter.owner.displayMode == 0) {
                            adapter.owner.finishRefresh();
                        } else {
                            adapter.owner.animateMap(MapStatusUpdateFactory.newLatLngZoom(new LatLng(cddds.getLat(), cddds.getLng()), adapter.owner.fallbackZoom));
                        }

                        adapter.owner.closeFilterPanel(true);
                        break;
                }
            } else if (adapter.listType == 4) {
                adapter.owner.majorListPos = position;
                // Only tabIndex -1 does work here: it fills the detail column from majorGroups at
                // the same index. Other tab values only record the position, and the sort filters
                // are not reset for listTypes 4 and 5.
                switch (adapter.tabIndex) {
                    case -1:
                        adapter.owner.majorDetailAdapter.refreshData(position, adapter.owner.majorGroups.get(position), true);
                        break;
                }

            } else if (adapter.listType == 5) {
                adapter.owner.majorDetailListPos = position;
                switch (adapter.tabIndex) {
                    case 0:
                        SellerMajorBusiness sellerMajorBusiness84 = (SellerMajorBusiness) adapter.data.get(position);

                        // Code 0 clears the service-feature filter with an empty string; other
                        // codes are passed as decimal text, for example 12 becomes "12".
                        if (sellerMajorBusiness84.getC() == 0l) {
                            adapter.owner.setServiceFeature("");
                        } else {
                            adapter.owner.setServiceFeature("" + sellerMajorBusiness84.getC());
                        }

                        // Unlike the area branches, map mode here reloads sellers instead of
                        // moving the map.
                        if (adapter.owner.displayMode == 0) {
                            adapter.owner.finishRefresh();
                        } else {
                            adapter.owner.loadSellers();
                        }

                        adapter.owner.closeFilterPanel(true);
                        break;

                }
            }

            // The adapter is redrawn for every listType, so the new selection flags show up.
            adapter.notifyDataSetChanged();
        }
    }
}
