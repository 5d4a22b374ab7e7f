/*
 * Converts between the app's Child model and a row of the kids table. fromChild copies every Child
 * field, plus a list index supplied by the caller, into a row. toChild builds a new Child from the
 * row. The two methods must therefore be changed together whenever a column is added or removed.
 * The GeoPoint location is split into two nullable Double columns and is rebuilt only when both
 * are present.
 */
package com.alnonia.android.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alnonia.android.model.Child;

import org.osmdroid.util.GeoPoint;

/**
 * A stored child (one recipient of the parent). Child itself holds a GeoPoint, which Room cannot
 * store, so its location is kept here as two nullable columns. position keeps the order in which
 * the server listed the children.
 */
@Entity(tableName = "kids")
public class KidEntity {

    /**
     * Because id is the primary key, insertAll with REPLACE on a child whose id is already stored
     * overwrites that row instead of adding a second one.
     */
    @PrimaryKey
    public long id;

    /**
     * Sort key for every DAO list query; index 0 comes first. Room does not fill it from Child;
     * only fromChild's second argument sets it.
     */
    public int position;

    @NonNull
    public String name = "";

    @NonNull
    public String email = "";

    @NonNull
    public String phone = "";

    @NonNull
    public String thumbUrl = "";

    @NonNull
    public String timeZone = "";

    public long timeZoneOffset;

    public boolean settingLowBattery;

    public boolean settingGpsOff;

    public boolean settingIncorrect;

    public long settingGpsInterval;

    public long batteryPercentage;

    /**
     * Boxed so that a missing location is stored as SQL NULL. A 0.0 here would be read back as a
     * real point on the map.
     */
    public Double locationLat;

    public Double locationLon;

    public long lastLocationId;

    @NonNull
    public String lastLocationDisplayName = "";

    /**
     * These text columns are separate from the numeric locationLat and locationLon. They are
     * copied as-is and never parsed here.
     */
    @NonNull
    public String lastLocationLat = "";

    @NonNull
    public String lastLocationLon = "";

    public long lastLocationCreatedAt;

    public long gpsAccuracy;

    public boolean isSoundOn;

    public boolean gpsEnabled;

    @NonNull
    public String countryCode = "";

    @NonNull
    public String nationalNumber = "";

    public static KidEntity fromChild(Child child, int position) {
        KidEntity entity = new KidEntity();
        entity.id = child.getId();
        entity.position = position;
        entity.name = child.getName();
        entity.email = child.getEmail();
        entity.phone = child.getPhone();
        entity.thumbUrl = child.getThumbUrl();
        entity.timeZone = child.getTimeZone();
        entity.timeZoneOffset = child.getTimeZoneOffset();
        entity.settingLowBattery = child.getSettingLowBattery();
        entity.settingGpsOff = child.getSettingGpsOff();
        entity.settingIncorrect = child.getSettingIncorrect();
        entity.settingGpsInterval = child.getSettingGpsInterval();
        entity.batteryPercentage = child.getBatteryPercentage();
        GeoPoint location = child.getLocation();
        // With no location both columns stay null, and toChild reads that as no location.
        if (location != null) {
            entity.locationLat = location.getLatitude();
            entity.locationLon = location.getLongitude();
        }
        entity.lastLocationId = child.getLastLocationId();
        entity.lastLocationDisplayName = child.getLastLocationDisplayName();
        entity.lastLocationLat = child.getLastLocationLat();
        entity.lastLocationLon = child.getLastLocationLon();
        entity.lastLocationCreatedAt = child.getLastLocationCreatedAt();
        entity.gpsAccuracy = child.getGpsAccuracy();
        entity.isSoundOn = child.isSoundOn();
        entity.gpsEnabled = child.getGpsEnabled();
        entity.countryCode = child.getCountryCode();
        entity.nationalNumber = child.getNationalNumber();
        return entity;
    }

    /**
     * Position is dropped here; after loading, order exists only through the query's ORDER BY
     * position.
     */
    public Child toChild() {
        Child child = new Child();
        child.setId(id);
        child.setName(name);
        child.setEmail(email);
        child.setPhone(phone);
        child.setThumbUrl(thumbUrl);
        child.setTimeZone(timeZone);
        child.setTimeZoneOffset(timeZoneOffset);
        child.setSettingLowBattery(settingLowBattery);
        child.setSettingGpsOff(settingGpsOff);
        child.setSettingIncorrect(settingIncorrect);
        child.setSettingGpsInterval(settingGpsInterval);
        child.setBatteryPercentage(batteryPercentage);
        // Both columns must be set. If either one is null, setLocation is never called.
        if (locationLat != null && locationLon != null) {
            child.setLocation(new GeoPoint(locationLat, locationLon));
        }
        child.setLastLocationId(lastLocationId);
        child.setLastLocationDisplayName(lastLocationDisplayName);
        child.setLastLocationLat(lastLocationLat);
        child.setLastLocationLon(lastLocationLon);
        child.setLastLocationCreatedAt(lastLocationCreatedAt);
        child.setGpsAccuracy(gpsAccuracy);
        child.setSoundOn(isSoundOn);
        child.setGpsEnabled(gpsEnabled);
        child.setCountryCode(countryCode);
        child.setNationalNumber(nationalNumber);
        return child;
    }
}
