/*
 * Represents one record with an id, title, description and image string, all filled by the
 * four-argument constructor. Of the setters only setimg assigns its field; setid, setdesc and
 * settitle do nothing, so those three values can't change after construction.
 */
package com.brarono.recipesingujarati.model;

public class Soup {

    int sup_id;
    String sup_title;
	String sup_desc;
	String sup_img;

	// Empty constructor

	public Soup() {

	}

	// constructor
	public Soup(int sup_id,String sup_title, String sup_desc, String sup_img) {
		this.sup_id = sup_id;
		this.sup_title = sup_title;
		this.sup_desc = sup_desc;
		this.sup_img = sup_img;
	}

    public void setid(int sup_id) {

    }

    // getting ID
    public int getid() {
        return this.sup_id;
    }

    // setting desc
	public void setdesc(String sup_desc) {

	}

	// getting title
	public String gettitle() {
		return this.sup_title;
	}

	// setting title
	public void settitle(String sup_title) {

	}

    public void setimg(String sup_img) {
        this.sup_img = sup_img;
    }

    // getting image
    public String getimg() {
        return this.sup_img;
    }

	// getting desc
	public String getdesc() {
		return this.sup_desc;
	}

}
