/*
 * Holds a semester label and its SPI text, both as strings, for one list row.
 */
package com.sdk.sdkapps.spi_cpi_calc;

public class RecycleViewItem {
    String Sem,SPI;
    public RecycleViewItem(String sem,String SPI){
        Sem=sem;this.SPI=SPI;
    }

    public String getSem(){
        return this.Sem;
    }
    public String getSPI(){
        return this.SPI;
    }
}
