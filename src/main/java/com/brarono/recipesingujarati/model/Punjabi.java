/*
 * Stores one record as an id, a title, a description and an image string. All four values come
 * from the constructor, and the getpanjrec_ getters read them back.
 */
package com.brarono.recipesingujarati.model;

public class Punjabi {

	int panjrec_id;
	String panjrec_title;
	String panjrec_desc;
	String panjrec_img;

	// Empty constructor

	public Punjabi() {

	}

	// constructor
	public Punjabi(int panjrec_id, String panjrec_title, String panjrec_desc, String panjrec_img) {
		// These assignments are the only place id, title and desc are set, because setpanjrec_id,
		// setpanjrec_title and setpanjrec_desc leave the fields unchanged; only setpanjrec_img
		// writes after construction.
		this.panjrec_id = panjrec_id;
        this.panjrec_title = panjrec_title;
        this.panjrec_desc = panjrec_desc;
        this.panjrec_img = panjrec_img;
	}

	// setting id
	public void setpanjrec_id(int id) {

	}

    // getting ID
    public int getpanjrec_id() {
        return this.panjrec_id;
    }

    public void setpanjrec_img(String panjrec_img) {
        this.panjrec_img = panjrec_img;
    }

    // getting image
    public String getpanjrec_img() {
        return this.panjrec_img;
    }


    // setting title
	public void setpanjrec_title(String title) {
	}

	// getting title
	public String getpanjrec_title() {
		return this.panjrec_title;
	}

	// setting desc
	public void setpanjrec_desc(String desc) {
	}

	// getting desc
	public String getpanjrec_desc() {
		return this.panjrec_desc;
	}


}
