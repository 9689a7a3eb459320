/*
 * Carries one image entry as public fields plus matching accessors: a URI string, a file path
 * string, a check status held as text rather than a boolean, and an integer position.
 */
package com.jaldevan.model;

public class Imageselector {
    public int Position;
    public String strImageUri;
    public String strImagepath;
    public String Checkstatus;

    public Imageselector() {

    }
     /**
      * Arguments run URI, path, status, position, which is not the field declaration order, so
      * callers must follow this signature rather than the field list.
      */
     public  Imageselector( String strimageUri, String strimagepath,String Checkstatus,int Position){

         this.strImageUri=strimageUri;
            this.strImagepath=strimagepath;
         this.Checkstatus=Checkstatus;
            this.Position=Position;
    }

    public String getStrImageUri() {
        return strImageUri;
    }

    public void setStrImageUri(String strImageUri) {
        this.strImageUri = strImageUri;
    }



    public String getStrImagepath() {
        return strImagepath;
    }

    public void setStrImagepath(String strImagepath) {
        this.strImagepath = strImagepath;
    }

    public String getCheckstatus() {
        return Checkstatus;
    }

    public void setCheckstatus(String checkstatus) {
        Checkstatus = checkstatus;
    }

    public int getPosition(){
        return Position;
    }
    public void setPosition(int position){
        this.Position=position;
    }
}
