/*
 * Serializable school record whose fields are read and written only through plain getters and
 * setters, with no validation. Because it inherits Serializable from BaseBean and no field is
 * transient, every field here, city_name included, is part of its serialized form.
 */
package com.evdarex.smartcampus.mvp.model.entity;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * 学校 
 */
public class SchoolBean extends BaseBean {

	/**
	 * Every String field stays null until its setter runs, so callers must handle null for any
	 * value the source did not fill in.
	 */
	private String operator_id; // Id

	private String operator_name; // 名字

	private String operator_abbreviation; // 缩写

	private String school_name; // 学校名称
	
	private String school_address; // 学校地址

	private String run_type; // 运行方式

	/**
	 * Held as an int, unlike the String fields, and defaults to 0 when never set.
	 */
	private int school_city;// 当前城市

	private String school_nature; // 学校性质
	
	/**
	 * Kept beside the numeric school_city; nothing in this class keeps the two in step.
	 */
	private String city_name;

	public String getOperator_name() {
		return operator_name;
	}

	public void setOperator_name(String operator_name) {
		this.operator_name = operator_name;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getOperator_id() {
		return operator_id;
	}

	public void setOperator_id(String operator_id) {
		this.operator_id = operator_id;
	}

	public String getSchool_address() {
		return school_address;
	}

	public void setSchool_address(String school_address) {
		this.school_address = school_address;
	}

	public String getOperator_abbreviation() {
		return operator_abbreviation;
	}

	public void setOperator_abbreviation(String operator_abbreviation) {
		this.operator_abbreviation = operator_abbreviation;
	}
	
	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public String getRun_type() {
		return run_type;
	}

	public void setRun_type(String run_type) {
		this.run_type = run_type;
	}

	public int getSchool_city() {
		return school_city;
	}

	public void setSchool_city(int school_city) {
		this.school_city = school_city;
	}

	public String getSchool_nature() {
		return school_nature;
	}

	public void setSchool_nature(String school_nature) {
		this.school_nature = school_nature;
	}

}
