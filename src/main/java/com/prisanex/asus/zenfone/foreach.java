/*
 * Plain holder for ad and rating-prompt settings: each pair of same-named methods reads or writes
 * one public field with no checks. hazards fills it from shared preferences, and the key each
 * field comes from is noted beside it. String fields stay null and long fields stay 0 until a
 * setter runs.
 */
package com.prisanex.asus.zenfone;

public class foreach {

    public String favorites;                   //  rizvan
    public String gandira;                     //  compilers
    public long withheld;                      //  swift
    public long goods;                         //  baldev
    /**
     * Read through adsPerCreate; in hazards, 0 versus a positive value selects which rule decides
     * whether an ad loads.
     */
    public long khadim;                        //  connect
    /**
     * Read through rateAds; hazards loads an ad only when this is nonzero.
     */
    public long paragon;                       //  hahn
    /**
     * Read through setsBeforePrompt; hazards compares it with the count stored under "length" and
     * acts only when that count is strictly greater.
     */
    public long indian;                        //  offended
    public String analogue;                    //  unusual     "AD" or "RATE"
    /**
     * hazards lowercases this before comparing, so "Both" and "PUBLISHER" also match.
     */
    public String crib;                        //  daamodar    "publisher" or "both"
    public String concert;                     //  giles
    public String damp;

    /**
     * Each getter and setter share a name; Java picks the setter by its single parameter.
     */
    public String adProvider(){ return favorites;}
    public void adProvider(String adProvider){ this.favorites = adProvider;}

    public String adUnitId(){ return gandira;}
    public void adUnitId(String adUnitId){ this.gandira = adUnitId;}

    public long adPercent(){ return withheld;}
    public void adPercent( long adPercent){ this.withheld = adPercent;}

    public long adsPerCreate(){ return goods;}
    public void adsPerCreate( long adsPerCreate){ this.goods = adsPerCreate;}

    public long thumbnailsPerAd(){ return khadim;}
    public void thumbnailsPerAd( long thumbnailsPerAd){ this.khadim = thumbnailsPerAd;}

    public long rateAds(){ return paragon;}
    public void rateAds( long rateAds){ this.paragon = rateAds;}

    public long setsBeforePrompt(){ return indian;}
    public void setsBeforePrompt( long setsBeforePrompt){ this.indian = setsBeforePrompt;}

    public String promptMode(){ return analogue;}
    public void promptMode(String promptMode){this.analogue = promptMode; }

    public String storePage(){ return crib;}
    public void storePage(String storePage){this.crib = storePage; }

    public String waits(){ return damp;}
    public void waits(String waits){this.damp = waits; }

    public String developerId(){ return concert;}
    public void developerId(String developerId){this.concert = developerId; }

}
