package com.prisanex.asus.zenfone;

/**
 * Plain holder for values loaded from shared preferences. The trailing comments give the
 * preference key for each field. Setters do no checks, so null values pass straight through.
 */
public class foreach {

    public String favorites;                   //  rizvan
    public String gandira;                     //  compilers
    public long withheld;                      //  swift
    public long goods;                         //  baldev
    public long khadim;                        //  connect
    public long paragon;                       //  hahn
    public long indian;                        //  offended
    /**
     * Callers compare this with equals, so it must be non-null once loaded.
     */
    public String analogue;                    //  unusual     "AD" or "RATE"
    public String crib;                        //  daamodar    "publisher" or "both"
    public String concert;                     //  giles
    /**
     * No preference key is listed here, and hazards never sets this field, so it stays null there.
     */
    public String damp;

    public String elisabeth(){ return favorites;}
    public void renders(String clark){ this.favorites = clark;}

    public String summaries(){ return gandira;}
    public void abhidi(String compilers){ this.gandira = compilers;}

    public long navaneetnavnit(){ return withheld;}
    public void spike( long swift){ this.withheld = swift;}

    public long smallest(){ return goods;}
    public void burn( long baldev){ this.goods = baldev;}

    public long cooper(){ return khadim;}
    public void dior( long connect){ this.khadim = connect;}

    public long gardens(){ return paragon;}
    public void stain( long hahn){ this.paragon = hahn;}

    public long cabinets(){ return indian;}
    public void wrist( long offended){ this.indian = offended;}

    public String proactive(){ return analogue;}
    public void flavored(String unusual){this.analogue = unusual; }

    public String guards(){ return crib;}
    public void scared(String daamodar){this.crib = daamodar; }

    public String females(){ return damp;}
    public void houghton(String houghton){this.damp = houghton; }

    public String presumed(){ return concert;}
    public void ontology(String giles){this.concert = giles; }

}
