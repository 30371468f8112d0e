/*
 * Holds one record's id, title, description and image string, which are set by the four-argument
 * constructor and read through the getters. Afterwards only setimg changes a field, because setid,
 * setdesc and settitle have empty bodies and leave the object as it was.
 */
package com.brarono.recipesingujarati.model;

public class Athana {

    int athana_id;
    String athana_title;
	String athana_desc;
	String athana_img;

	// Empty constructor
	public Athana() {

	}

	// constructor
	public Athana(int athana_id, String athana_title, String athana_desc, String athana_img) {
		this.athana_id = athana_id;
		this.athana_title = athana_title;
		this.athana_desc = athana_desc;
		this.athana_img = athana_img;
	}

    public void setid(int athana_id) {

    }

    // getting ID
    public int getid() {
        return this.athana_id;
    }

    // setting desc
	public void setdesc(String athana_desc) {

	}

	// getting title
	public String gettitle() {
		return this.athana_title;
	}

	// setting title
	public void settitle(String athana_title) {

	}

    public void setimg(String athana_img) {
        this.athana_img = athana_img;
    }

    // getting image
    public String getimg() {
        return this.athana_img;
    }

	// getting desc
	public String getdesc() {
		return this.athana_desc;
	}
}
