/*
 * Holds the shared state behind play-list queries in one process-wide Observable. That state is a
 * map of request parameters, the area, type, title, brand, model/origin checkbox and slider-range
 * filters that feed it, and a month-keyed cache of loaded entries that can be split by day. Each
 * filter setter rewrites its own keys in params, adding them when a limit is set and removing them
 * when it is cleared, so params carries only active filters. setTitle, updateLimitBrand and
 * setFilterChecked notify observers with Tag.REFRESH, and setDataCount notifies with
 * Tag.DATA_COUNT; setArea, setType, setRange and reset change state silently. The static
 * converters translate between slider positions and request values.
 */
package com.pellalix.eju.play;

import android.util.SparseBooleanArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;
import app.util.StringUtils;

import com.android.lib.app.util.DateTimeType;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.OriginType;
import com.pellalix.eju.bean.PlayFilterGroup;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.PlayEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class PlayObservable extends Observable {

	public static final class InstanceHolder {
		public static PlayObservable instance = new PlayObservable();

		public static PlayObservable getInstance() {
			return instance;
		}
	}

	public static PlayObservable getInstance() {
		return InstanceHolder.getInstance();
	}

	public enum Tag {
		REFRESH,
		DATA_COUNT
	}

	/**
	 * Request fields keyed by the names the setters write, such as Type, Province, City, Title,
	 * LimitBrand, LimitModel and the Min/Max range keys; getParams hands out a copy of this map
	 * rather than the map itself.
	 */
	@NonNull public final Map<String, Object> params = new HashMap<>(15);
	/**
	 * Month key to loaded entries, kept in month insertion order; the lists returned by
	 * getOrCreateEntries are the stored ones, so changing them changes the cache.
	 */
	@NonNull public final Map<String, List<PlayEntity>> entriesByDate = new LinkedHashMap<>();
	@Nullable public String areaName = null;
	public int areaId = 1;
	public int areaType = AreaType.COUNTRY.getType();

	/**
	 * Checked flags keyed by BikeType or OriginType ordinal; a missing key counts as unchecked.
	 */
	@NonNull public SparseBooleanArray modelFilter = new SparseBooleanArray();
	@NonNull public SparseBooleanArray originFilter = new SparseBooleanArray();

	@NonNull public List<BrandEntity> brands = new ArrayList<>(0);
	/**
	 * Raw slider positions per range group as {min, max}; reset fills the five range groups with
	 * their full spans.
	 */
	@NonNull public HashMap<PlayFilterGroup, float[]> rangeFilters = new HashMap<>(5);

	public int title;
	public int dataCount = 0;

	/**
	 * reset runs after the field initializers, so it finds no Type (stored as 0) and applies the
	 * default country area, which leaves no Province or City key.
	 */
	public PlayObservable() {
		reset();
	}

	// #edit data
	public void replaceEntries(@NonNull String month, @Nullable List<PlayEntity> entries) {
		// The month's list is emptied in place before copying, so a null list leaves that month
		// cached as empty rather than absent.
		List<PlayEntity> target = getOrCreateEntries(month);
		target.clear();
		if (entries != null)
			target.addAll(entries);
	}

	@NonNull public List<PlayEntity> getOrCreateEntries(@NonNull String month) {
		List<PlayEntity> target;
		// Covers both a missing month and a month mapped to null, storing a fresh list either way
		// so later calls return the same list.
		if (entriesByDate.containsKey(month)) {
			target = entriesByDate.get(month);
			if (target == null) {
				target = new ArrayList<>(10);
				entriesByDate.put(month, target);
			}
		} else {
			target = new ArrayList<>(10);
			entriesByDate.put(month, target);
		}
		return target;
	}

	@NonNull public Map<String, List<PlayEntity>> groupByDay(@NonNull String month) {
		// Creates an empty month entry if none exists. Each entry's startTime is reformatted to
		// the day pattern and entries are bucketed by that string; the LinkedHashMap keeps days in
		// order of their first entry, following the month list's order.
		Map<String, List<PlayEntity>> temp = new LinkedHashMap<>(30);
		List<PlayEntity> sources = getOrCreateEntries(month);
		for (PlayEntity source : sources) {
			String day = DateUtils.reformat(source.startTime, DateTimeType.YEAR_MONTH_DAY.getPattern());
			List<PlayEntity> entities = temp.get(day);
			if (entities == null) {
				entities = new ArrayList<>();
				temp.put(day, entities);
			}
			entities.add(source);
		}
		return temp;
	}
	// getter
	public int getAreaId() {
		return areaId;
	}

	public int getDataCount() {
		return dataCount;
	}

	@NonNull public Map<String, Object> getParams() {
		return new HashMap<>(params);
	}

	public int getTitle() {
		return title;
	}

	public int getType() {
		// Returns 0 when Type is absent or not an Integer.
		int type = 0;
		if (params.containsKey("Type")) {
			Object obj = params.get("Type");
			if (obj instanceof Integer)
				type = (int) obj;
		}
		return type;
	}

	public void notifyRefresh() {
		setChanged();
		notifyObservers(Tag.REFRESH);
	}

	public void reset() {
		// Type is read before params is cleared so it survives, and setArea re-adds the Province
		// or City key for the current area, so only the filters are dropped.
		int type = getType();
		params.clear();

		setType(type);
		setArea(getAreaName(), getAreaId(), getAreaType());
		modelFilter = new SparseBooleanArray();
		originFilter = new SparseBooleanArray();
		brands.clear();

		title = 0;

		// Each default is the slider's full span, which toFilterValues turns into {0, 0}, e.g.
		// PEOPLE {0, 14} becomes {0, 0}, meaning no limit, matching the cleared params.
		rangeFilters.put(PlayFilterGroup.PEOPLE, new float[]{0, 14});
		rangeFilters.put(PlayFilterGroup.EMISSIONS, new float[]{0, 48});
		rangeFilters.put(PlayFilterGroup.DURATION, new float[]{0, 6});
		rangeFilters.put(PlayFilterGroup.DISTANCE, new float[]{0, 12});
		rangeFilters.put(PlayFilterGroup.FEE, new float[]{0, 12});
	}

	public void updateLimitBrand() {
		// Joins brand ids with commas and drops the trailing comma, e.g. ids 3 and 7 give "3,7";
		// an empty brand list removes LimitBrand. Observers are told in both cases.
		int size = brands.size();
		if (size > 0) {
			StringBuilder builder = new StringBuilder();
			for (int p = 0; p < size; p++) {
				builder.append(brands.get(p).getBrandId());
				builder.append(",");
			}
			String limitBrand = builder.toString().substring(0, builder.length() - 1);
			params.put("LimitBrand", limitBrand);
		} else
			params.remove("LimitBrand");

		notifyRefresh();
	}

	public boolean isAreaChanged(@Nullable String streetName) {
		// With an empty streetName a change is reported only if an area name is set; otherwise any
		// difference from the current name counts.
		String tempAreaName = getAreaName();
		if (StringUtils.isEmpty(streetName))
			return !StringUtils.isEmpty(tempAreaName);
		else
			return !streetName.equals(tempAreaName);
	}

	@Nullable public List<PlayEntity> getEntriesByDay(@NonNull String date) {
		// The day string is reparsed into the month pattern to find the cache key, then that whole
		// month is grouped by day and only the requested day's list is returned, or null when it
		// has no entries. A month not yet cached gains an empty entry.
		String month = DateUtils.parseAndFormat(date, DateTimeType.YEAR_MONTH_DAY.getPattern(), DateTimeType.YEAR_MONTH.getPattern());
		return groupByDay(month).get(date);
	}

	@Nullable public List<PlayEntity> getEntriesByDate(@NonNull Date date) {
		String userDate = DateUtils.format2(date, DateTimeType.YEAR_MONTH_DAY.getPattern());
		return getEntriesByDay(userDate);
	}
	// getter
	@Nullable public String getAreaName() {
		return areaName;
	}

	public void setArea(@Nullable String areaName, int areaId, int areaType) {
		this.areaName = areaName;
		this.areaId = areaId;
		this.areaType = areaType;
		// Only one of Province and City stays in params: the other key is removed, so switching
		// between province and city leaves no stale key. Country level and unknown types keep
		// neither.
		switch (AreaType.valueOf(areaType)) {
			case PROVINCE:
				params.remove("City");
				params.put("Province", areaName);
				break;

			case CITY:
				params.remove("Province");
				params.put("City", areaName);
				break;

			case COUNTRY:
			default:
				params.remove("Province");
				params.remove("City");
				break;
		}
	}

	public int getAreaType() {
		return areaType;
	}

	public void setTitle(int title) {
		this.title = title;
		// A title of 0 or below means no title filter.
		if (title > 0)
			params.put("Title", title);
		else
			params.remove("Title");

		notifyRefresh();
	}

	public void setType(int type) {
		// Does not notify observers; reset uses it to keep Type.
		params.put("Type", type);
	}

	// #brand
	public List<BrandEntity> getBrands() {
		return brands;
	}

	public static String formatRange(@NonNull PlayFilterGroup group, int[] values) {
		// values are request values as made by toFilterValues, where 0 at either end means open.
		// Both ends open gives the no-limit label; otherwise the group's unit is appended, e.g.
		// PEOPLE {10, 0} gives "10人以上", {0, 50} gives "50人以内" and {10, 50} gives "10-50人". Groups
		// without a range, such as MODEL, return null.
		int min = values[0];
		int max = values[1];
		switch (group) {
			case EMISSIONS:
				if (max <= 0) {
					if (min <= 0)
						return "不限";
					else
						return min + "CC以上";
				} else {
					if (min <= 0)
						return max + "CC以下";
					else
						return min + "-" + max + "CC";
				}

			case PEOPLE:
				if (max <= 0) {
					if (min <= 0)
						return "不限";
					else
						return min + "人以上";
				} else {
					if (min <= 0)
						return max + "人以内";
					else
						return min + "-" + max + "人";
				}

			case DISTANCE:
				if (max <= 0) {
					if (min <= 0)
						return "不限";
					else
						return min + "km以上";
				} else {
					if (min <= 0)
						return max + "km以内";
					else
						return min + "-" + max + "km";
				}

			case DURATION:
				if (max <= 0) {
					if (min <= 0)
						return "不限";
					else
						return min + "天以上";
				} else {
					if (min <= 0)
						return max + "天以内";
					else
						return min + "-" + max + "天";
				}

			case FEE:
				if (max <= 0) {
					if (min <= 0)
						return "不限";
					else
						return min + "元以上";
				} else {
					if (min <= 0)
						return max + "元以内";
					else
						return min + "-" + max + "元";
				}

			default:
				return null;
		}
	}

	/**
	 * @param group PlayFilterGroup.MODEL or PlayFilterGroup.ORIGIN
	 * @param key   ordinal of the BikeType or OriginType
	 * @return whether the option is checked
	 */
	public boolean isFilterChecked(@NonNull PlayFilterGroup group, @IntRange(from = -1) int key) {
		// Groups other than MODEL and ORIGIN are always reported unchecked.
		if (group == PlayFilterGroup.MODEL)
			return modelFilter.get(key, false);
		else if (group == PlayFilterGroup.ORIGIN)
			return originFilter.get(key, false);
		else
			return false;
	}

	public void setFilterChecked(@NonNull PlayFilterGroup group, @IntRange(from = -1) int key, boolean checked) {
		if (group == PlayFilterGroup.MODEL) {
			// Stores the flag, then rebuilds the parameter from scratch by walking the enum in
			// declaration order. key must therefore be the enum ordinal, and the result lists the
			// getType values of all checked entries in enum order, not click order.
			modelFilter.put(key, checked);
			StringBuilder builder = new StringBuilder();
			for (BikeType each : BikeType.values()) {
				if (modelFilter.get(each.ordinal(), false)) {
					builder.append(each.getType());
					builder.append(",");
				}
			}
			// Trims the trailing comma; the length check yields substring(0, 0) for an empty
			// builder, which then removes the key.
			String filter = builder.toString().substring(0, builder.length() > 0 ? builder.length() - 1 : 0);
			if (StringUtils.isEmpty(filter))
				params.remove("LimitModel");
			else
				params.put("LimitModel", filter);
		} else if (group == PlayFilterGroup.ORIGIN) {
			// Origin checks are sent as LimitBrandType, built the same way as LimitModel.
			originFilter.put(key, checked);
			StringBuilder builder = new StringBuilder();
			for (OriginType each : OriginType.values()) {
				if (originFilter.get(each.ordinal(), false)) {
					builder.append(each.getType());
					builder.append(",");
				}
			}
			String filter = builder.toString().substring(0, builder.length() > 0 ? builder.length() - 1 : 0);
			if (StringUtils.isEmpty(filter))
				params.remove("LimitBrandType");
			else
				params.put("LimitBrandType", filter);
		}
		// Notifies even for a group that neither branch handles.
		notifyRefresh();
	}

	public void setDataCount(int count) {
		this.dataCount = count;
		// A separate tag lets observers tell count updates apart from filter refreshes.
		setChanged();
		notifyObservers(Tag.DATA_COUNT);
	}

	// #range
	public void setRange(@NonNull PlayFilterGroup group, float min, float max) {
		// Keeps the raw slider floats for getRange, then sends converted request values. Both keys
		// are removed only when both ends are 0; otherwise both are put, with an open end sent as
		// 0. For example, PEOPLE slider {2, 14} gives MinLimitPersonNumber 10 and
		// MaxLimitPersonNumber 0. No observers are notified.
		rangeFilters.put(group, new float[]{min, max});
		int[] values = toFilterValues(group, new float[]{min, max});

		if (group == PlayFilterGroup.PEOPLE) {
			if (values[0] > 0 || values[1] > 0) {
				params.put("MinLimitPersonNumber", values[0]);
				params.put("MaxLimitPersonNumber", values[1]);
			} else {
				params.remove("MinLimitPersonNumber");
				params.remove("MaxLimitPersonNumber");
			}
		} else if (group == PlayFilterGroup.EMISSIONS) {
			if (values[0] > 0 || values[1] > 0) {
				params.put("MinDisplacementLimit", values[0]);
				params.put("MaxDisplacementLimit", values[1]);
			} else {
				params.remove("MinDisplacementLimit");
				params.remove("MaxDisplacementLimit");
			}
		} else if (group == PlayFilterGroup.DURATION) {
			if (values[0] > 0 || values[1] > 0) {
				params.put("MinDuration", values[0]);
				params.put("MaxDuration", values[1]);
			} else {
				params.remove("MinDuration");
				params.remove("MaxDuration");
			}
		} else if (group == PlayFilterGroup.DISTANCE) {
			if (values[0] > 0 || values[1] > 0) {
				params.put("MinRoundTripDistance", values[0]);
				params.put("MaxRoundTripDistance", values[1]);
			} else {
				params.remove("MinRoundTripDistance");
				params.remove("MaxRoundTripDistance");
			}
		} else if (group == PlayFilterGroup.FEE) {
			if (values[0] > 0 || values[1] > 0) {
				params.put("MinRegistrationFee", values[0]);
				params.put("MaxRegistrationFee", values[1]);
			} else {
				params.remove("MinRegistrationFee");
				params.remove("MaxRegistrationFee");
			}
		}
	}

	public float[] getRange(@NonNull PlayFilterGroup group) {
		// Returns the stored array itself, so writes to it change the kept range. A group not
		// filled by reset gets {0, 1} stored and returned.
		float[] range = rangeFilters.get(group);
		if (range == null) {
			range = new float[]{0, 1};
			rangeFilters.put(group, range);
		}
		return range;
	}

	// Maps filter values back to slider positions; other groups are returned unchanged.
	public static float[] toSliderValues(@NonNull PlayFilterGroup group, int[] values) {
		float[] result = new float[2];
		int min = values[0];
		int max = values[1];
		switch (group) {
			// Emissions go back at 50 per position with integer division, so 250 and 270 both map
			// to 5; an open max returns the top position 48.
			case EMISSIONS:
				if (min <= 0)
					min = 0;
				else
					min = min / 50;
				if (max <= 0)
					max = 48;
				else
					max = max / 50;
				break;

			// Undoes the distance bands of toFilterValues band by band. For example, 650 is above
			// 500, so it maps to 6 + 150 / 150 = 7, and 7 converts forward to 650 again. An open
			// max returns position 12, and values between band steps truncate down.
			case DISTANCE:
				if (min <= 0)
					min = 0;
				else {
					if (min > 1000)
						min = 10 + ((min - 1000) / 1000);
					else if (min > 800)
						min = 8 + ((min - 800) / 100);
					else if (min > 500)
						min = 6 + ((min - 500) / 150);
					else if (min > 100)
						min = 2 + ((min - 100) / 100);
					else
						min = min / 50;
				}

				if (max <= 0)
					max = 12;
				else {
					if (max > 1000)
						max = 10 + ((max - 1000) / 1000);
					else if (max > 800)
						max = 8 + ((max - 800) / 100);
					else if (max > 500)
						max = 6 + ((max - 500) / 150);
					else if (max > 100)
						max = 2 + ((max - 100) / 100);
					else
						max = max / 50;
				}
				break;

			// PEOPLE, DURATION and FEE pass through unconverted.
			default:
				break;
		}
		result[0] = min;
		result[1] = max;
		return result;
	}

	// Maps slider positions to filter values; the last position means "no limit" (0).
	public static int[] toFilterValues(@NonNull PlayFilterGroup group, float[] values) {
		int[] result = new int[2];

		// Slider floats are rounded to the nearest position before mapping.
		int min = Math.round(values[0]);
		int max = Math.round(values[1]);

		switch (group) {
			// Positions 0 to 10 step by 5 people, 11 and 12 by 25 (75, 100), and 13 gives 200.
			// Position 14 or more means no limit (0), for min as well as max.
			case PEOPLE:
				if (min >= 14)
					min = 0;
				else {
					if (min > 12)
						min = 100 + ((min - 12) * 100);
					else if (min > 10)
						min = 50 + ((min - 10) * 25);
					else
						min = min * 5;
				}
				if (max >= 14)
					max = 0;
				else {
					if (max > 12)
						max = 100 + ((max - 12) * 100);
					else if (max > 10)
						max = 50 + ((max - 10) * 25);
					else
						max = max * 5;
				}
				break;

			// 50 per position, e.g. 5 gives 250; 48 or more means no limit.
			case EMISSIONS:
				if (min >= 48)
					min = 0;
				else
					min = min * 50;
				if (max >= 48)
					max = 0;
				else
					max = max * 50;
				break;

			// Positions are used as they are below 6.
			case DURATION:
				if (min >= 6)
					min = 0;
				if (max >= 6)
					max = 0;
				break;

			// Distance bands: positions 0 to 2 step 50 (up to 100), 3 to 6 step 100 (up to 500), 7
			// and 8 step 150 (650, 800), and 9 and 10 step 100 (900, 1000). Position 11 gives
			// 2000, and 12 or more gives 0.
			case DISTANCE:
				if (min >= 12)
					min = 0;
				else {
					if (min > 10)
						min = 1000 + ((min - 10) * 1000);
					else if (min > 8)
						min = 800 + ((min - 8) * 100);
					else if (min > 6)
						min = 500 + ((min - 6) * 150);
					else if (min > 2)
						min = 100 + ((min - 2) * 100);
					else
						min = min * 50;
				}
				if (max >= 12)
					max = 0;
				else {
					if (max > 10)
						max = 1000 + ((max - 10) * 1000);
					else if (max > 8)
						max = 800 + ((max - 8) * 100);
					else if (max > 6)
						max = 500 + ((max - 6) * 150);
					else if (max > 2)
						max = 100 + ((max - 2) * 100);
					else
						max = max * 50;
				}
				break;

			// Fee bands: positions 0 to 4 step 25 (up to 100), 5 to 8 step 100 (up to 500), and 9
			// and 10 step 250 (750, 1000). Position 11 gives 2000, and 12 or more gives 0.
			case FEE:
				if (min >= 12)
					min = 0;
				else {
					if (min > 10)
						min = 1000 + ((min - 10) * 1000);
					else if (min > 8)
						min = 500 + ((min - 8) * 250);
					else if (min > 4)
						min = 100 + ((min - 4) * 100);
					else
						min = min * 25;
				}
				if (max >= 12)
					max = 0;
				else {
					if (max > 10)
						max = 1000 + ((max - 10) * 1000);
					else if (max > 8)
						max = 500 + ((max - 8) * 250);
					else if (max > 4)
						max = 100 + ((max - 4) * 100);
					else
						max = max * 25;
				}
				break;

			default:
				break;
		}
		result[0] = min;
		result[1] = max;
		return result;
	}
}
