/*
 * Reads and writes a voter-list SQLite database that SQLiteAssetHelper opens from the app's
 * bundled assets as emsdata1, built around the voterData, booths and Config tables. Query methods
 * either return a Cursor already moved to its first row, which the caller reads and closes, or
 * copy a column into a String or List and close the cursor themselves. Many voter queries keep
 * only rows whose active flag is 'Y', and updatechkbox sets that flag for a booth and its voters
 * together. Bulk loading goes through the delete methods, the insert methods, then
 * updateboothinvoterdata, which assigns booth numbers to voters from each booth's ID range.
 * getmblno builds the 'VoterID-Mobile#' string that updatetrf splits back apart.
 */
package com.prirorex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method asks the helper for a readable or writable database on every call instead of
 * holding its own connection.
 */
public class MyDatabase extends SQLiteAssetHelper {

	private static final int DATABASE_VERSION = 1;
	/**
	 * Name under which the helper looks up the bundled database asset and the local database it
	 * opens.
	 */
	private static final String DATABASE_NAME = "emsdata1";
	private static final String DATABASE_TABLE = "voterData";
	private SQLiteDatabase mDb;

	public MyDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	public Cursor getsms() {
		SQLiteDatabase db = this.getReadableDatabase();
		// LIMIT 0,2000 means offset 0 and at most 2000 rows; with no ORDER BY, which 2000 active
		// voters come back is up to SQLite.
		String selectQuery = "SELECT v._id,v.VoterID,v.FullNameM,v.BoothNo,v.V_status FROM voterData v " + 
                "where active='Y' LIMIT 0,2000 ";
		Cursor c = db.rawQuery(selectQuery, null);

		// Cursors returned here are moved to the first row so callers can read it at once;
		// moveToFirst returns false on an empty result, and closing the cursor is left to the
		// caller.
		c.moveToFirst();

		return c;
	}

	public Cursor getsmslike(String s) {
		SQLiteDatabase db = this.getReadableDatabase();
		// first word is the surname, second word the first name
		String[] pieces = s.split(" ");
		String Sname;
		String Fname;
		// Input is split on single spaces: 'Patil Ram' gives Sname 'Patil' and Fname 'Ram'. One
		// word leaves Fname empty, so its pattern '%' matches any first name. Words after the
		// second are ignored, and a leading space makes pieces[0] empty, so Sname then matches
		// every surname.
		if (pieces.length >= 2) {
			Sname = pieces[0];
			Fname = pieces[1];
		} else {
			Sname = pieces[0];
			Fname = "";
		}
		String selectQuery1 = "SELECT v._id,v.VoterID,v.FullNameM,v.BoothNo,v.V_status FROM voterData v" + 
				" where active='Y' and (v.Sname LIKE ? AND v.Fname LIKE ?)";
		// Both words become prefix patterns bound as arguments; SQLite's LIKE ignores case for
		// ASCII letters by default.
		Cursor c = db.rawQuery(selectQuery1, new String[] { Sname + "%", Fname + "%" });
		c.moveToFirst();

		return c;

	}

	public Cursor Searchdetails(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM " + "voterData" + " WHERE Name = ?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public Cursor Searchdetaildata(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Exact match on FullNameM with no active filter, returning every column of the matching
		// rows.
		String query = "SELECT * FROM " + "voterData" + " WHERE FullNameM = ?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public void updatecancel(String cid, String nmbr, String istrf) {
		SQLiteDatabase db = this.getWritableDatabase(); // Open database
		ContentValues values = new ContentValues();
		values.put("Mobile", nmbr);
		values.put("mobile_trf", istrf);
		// SQLite ignores case in table names, so "VoterData" is the same table the queries call
		// voterData. An _id that matches no row changes nothing.
		db.update("VoterData", values, "_id=?", new String[] { cid });

	}

	public void updatetrf(String vid, String id) {
		String vstatus = "S";
		SQLiteDatabase db = this.getWritableDatabase(); // Open database
		ContentValues values = new ContentValues();
		// entries look like "voterId-mobile", separated by '#'
		String[] vidmobile=vid.split("#");
			// vid uses the format getmblno builds: '101-5550001#102-5550002#' splits on '#' into
			// two entries, because split drops the trailing empty piece. The text before '-' is
			// the VoterID. Each listed voter in booth id gets mobile_trf 'S'; the mobile part is
			// not written.
			for(int count=0;count < vidmobile.length;count++){
				String[] id_mobile=vidmobile[count].split("-");
				values.put("mobile_trf", vstatus);
				// An entry without '-' splits into one element, so the whole entry is used as the
				// VoterID.
				db.update("VoterData", values, "VoterID=? AND boothno=?", new String[] { id_mobile[0], id });
		}

	}
	
	public void updatestatustrf(String vid, String id) {
		String vstatus = "S";
		SQLiteDatabase db = this.getWritableDatabase(); // Open database
		ContentValues values = new ContentValues();
		// Unlike updatetrf, vid is a comma-separated list of plain VoterIDs: '101,102' sets
		// voter_status_trf to 'S' on both voters in booth id.
		String[] vidmobile=vid.split(",");
			for(int count=0;count < vidmobile.length;count++){
				values.put("voter_status_trf", vstatus);
				db.update("VoterData", values, "VoterID=? AND boothno=?", new String[] { vidmobile[count], id });
		}

	}

	public Cursor detaildata(String dboothno, String dvvotetid) {
		Log.i("dboothno.------>", dboothno);
		Log.i("dvvotetid.------>", dvvotetid);
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor;
		// config has no join condition, so each matching voter is repeated once per config row.
		// With one config row the cursor has one row: the voter's fields, the booth's nameM, and
		// config's fromuser and nishani. An empty config gives no rows.
		String query ="SELECT v._id,v.VoterID,v.FullNameM,v.BoothNo,v.V_status,v.Age,v.Sex,v.ElectionId," +
				"v.FamilyId,v.SocietyM,v.Mobile,b.nameM,c.fromuser,c.nishani" + 
				" FROM voterData v,booths b,config  c" + 
				" WHERE b.boothno=v.BoothNo " +
		        "AND v.BoothNo = ?" +
				" AND v.VoterID= ?";
		
		cursor = db.rawQuery(query, new String[] { dboothno, dvvotetid });
		cursor.moveToFirst();
		return cursor;
	}
	
	public Cursor getconfig(){
		
		String selectQuery = "SELECT nishani,fromuser from Config";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor;
		cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		return cursor;
	}

	public Cursor getsurname() {

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;

		// GROUP BY Sname gives one row per surname with its voter count, largest group first. _id
		// and V_status are not aggregated, so SQLite takes them from one row of each group. The
		// _id column lets the cursor back a CursorAdapter, which needs a column named _id.
		String selectQuery = "SELECT _id,Sname,count(Sname),V_status FROM voterData" +
				" where active='Y' GROUP BY Sname order by count(*) desc";
		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();

		return cursor;
	}

	public Cursor getaddr() {

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;

		// count(SocietyM) skips NULLs while the ordering uses count(*), so a NULL SocietyM group
		// shows a count of 0 but is ranked by its row count.
		String selectQuery = "select _id, SocietyM, count(SocietyM) from voterData "
				+" where active='Y' group by SocietyM order by count(*) desc";
		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();

		return cursor;
	}
	
	public Cursor votingcenter() {

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;

		// One row per distinct nameM among active booths; boothno and total come from one booth of
		// that group, and the ordering uses those chosen boothno values.
		String selectQuery = "SELECT _id,nameM, boothno,total,count(nameM) FROM booths "+ 
				"where active='Y' GROUP BY nameM order by  boothno asc ";
		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();

		return cursor;
	}
	

	public Cursor listphno() {

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;

		// The concatenation produces Mobile !='', which also drops rows whose Mobile is NULL,
		// since a comparison with NULL is never true.
		String selectQuery = "SELECT * FROM voterData  where  active='Y' and Mobile !='" + "'";

		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();

		return cursor;
	}

	public Cursor listvoterstatus() {

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;

		// One row per V_status value with its count, most frequent first, across active voters
		// only.
		String selectQuery = "select _id,V_status, count(V_status) from voterData "
				+ " where active='Y' group by V_status order by count(*) desc";
		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();

		return cursor;
	}

	public Cursor Searchlistbyaddr(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT _id,Name FROM " + "voterData"
				+ " WHERE Society = ?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public Cursor Searchlistbysurnm(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query =" SELECT _id,FullNameM,VoterID,BoothNo,V_status FROM voterData " +
				 " WHERE  active='Y'and Sname=?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public Cursor Searchlistbybooths(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "select v._id,v.FullNameM,v.VoterID,v.BoothNo,v.V_status from voterData v,booths b " +
				"where v.BoothNo=b.boothno and v.active='Y' AND b.nameM =?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public Cursor Searchlistbyphno(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT _id,Name FROM " + "voterData"
				+ " where Mobile !=" + "'" + "'";
		// Returns every voterData row with a non-empty Mobile, with no active filter.
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		return c;
	}

	public Cursor getfamilybysname(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT _id,VoterID,BoothNo,FullNameM,V_status FROM " + "voterData"
				+ " where Sname = ?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public Cursor getfamily(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		// The inner join drops family members whose BoothNo matches no booth, and the cursor holds
		// every column of both tables.
		String query = "select * from voterData,booths  where voterData.BoothNo=booths.boothno " + 
		"and voterData.FamilyId=?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public Cursor getbyaddr(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT _id,Name FROM " + "voterData"
				+ " where Sname = ?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public Cursor getbooth() {

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;
		// Matches booths whose active is the empty string; getbooth1 takes active != '' instead,
		// and neither returns booths whose active is NULL.
		String selectQuery = "SELECT _id,area,active FROM booths where active='" + "'";
		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		return cursor;
	}
	
	public Cursor getbooth1() {

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;
		String selectQuery = "SELECT _id,area,active FROM booths where active != '" + "'";
		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		return cursor;
	}

	public Cursor Searchlistbyaddrm(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT _id,FullNameM,VoterID,BoothNo,V_status FROM " + "voterData"
				+" WHERE active='Y' and " + "SocietyM = ?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(name) });
		c.moveToFirst();
		return c;
	}

	public void updatecolor(String id, String colr, String vtrf) {
		SQLiteDatabase db = this.getWritableDatabase(); // Open database
		ContentValues values = new ContentValues();
		values.put("V_status", colr);
		values.put("voter_status_trf", vtrf);
		// V_status and voter_status_trf change together in one update of the row with this _id.
		db.update("VoterData", values, "_id=?", new String[] { id });
	}
	
	public void updatechkbox(String id, String chk) {
		SQLiteDatabase db = this.getWritableDatabase(); // Open database
		ContentValues values = new ContentValues();
		values.put("active", chk);
		// The same id is matched against booths._id and then voterData.BoothNo. Reusing the values
		// object writes the same flag to both tables, so queries filtering active='Y' show or hide
		// that booth's voters along with it.
		db.update("booths", values, "_id=?", new String[] { id });
		values.put("active", chk);
		db.update("VoterData", values, "BoothNo=?", new String[] { id });
	}

	public Cursor Searchlistbyvoterstatusm(String nm) {
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT _id,FullNameM,VoterID,V_status,BoothNo FROM " + "voterData"
				+ " WHERE active='Y' and V_status =?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(nm) });
		c.moveToFirst();
		return c;
	}

	public Cursor getdata() {
		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "select * from Config";
		Cursor cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		return cursor;
	}

	public Cursor getconfirm() {
		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "SELECT v._id,v.BoothNo,v.V_status FROM voterData v,booths b" +
				" WHERE v.BoothNo=b.boothno and b.active='Y' ";
		Cursor cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		return cursor;
	}

	public List<String> getAllLabels() {
		List<String> labels = new ArrayList<String>();

		String selectQuery = "select boothno,area from booths where active='Y'";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {

				// Each label joins boothno and area with '-': boothno '12' and area 'North' give
				// '12-North'.
				labels.add(cursor.getString(0) + '-' + cursor.getString(1));

			} while (cursor.moveToNext());
		}

		// List methods close their cursor before returning; an empty result skips the do-while and
		// returns an empty list.
		cursor.close();

		// returning labels
		return labels;
	}
	
	public List<String> getboothnos() {
		List<String> labels = new ArrayList<String>();

		String selectQuery = "select boothno from booths where active='Y'";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(0));

			} while (cursor.moveToNext());
		}

		cursor.close();

		// returning labels
		return labels;
	}

	public void insert(String main, String ph, String nm, String ip) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("usermail_id", main);
		values.put("usermobile", ph);
		values.put("user_name", nm);
		values.put("ipadd", ip);
		// Adds a new Config row on each call; updateconfig rewrites an existing row chosen by _id.
		db.insert("Config", null, values);
	}

	public void updateconfig(String id, String main, String ph, String nm, String ip) {

		SQLiteDatabase db = this.getWritableDatabase(); // Open database

		ContentValues values = new ContentValues();
		values.put("usermail_id", main);
		values.put("usermobile", ph);
		values.put("user_name", nm);
		values.put("ipadd", ip);
		db.update("Config", values, "_id=?", new String[] { id });

	}

	public void updateactive() {

		SQLiteDatabase db = this.getWritableDatabase(); // Open database

		ContentValues values = new ContentValues();
		values.put("active", "Y");

		// Only the Config row with _id 1 is marked active.
		db.update("Config", values, "_id=1", null);

	}

	public List<String> getAllmblno(String id) {
		List<String> labels = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();
		// Booths are matched by area, so voters in every booth of that area contribute; Mobile !=
		// '' also excludes NULL mobiles.
		Cursor cursor = db.rawQuery("SELECT v.Mobile FROM voterData v,booths b " +
				             "WHERE v.BoothNo=b.boothno and v.Mobile!='' and b.area=?",
				             new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(0));

			} while (cursor.moveToNext());
		}

		cursor.close();

		// returning labels
		return labels;
	}

	public List<String> getAllvoterid(String id) {
		List<String> labels = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT v.VoterID FROM voterData v,booths b " +
				"WHERE v.BoothNo=b.boothno and b.area=?", new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(0));

			} while (cursor.moveToNext());
		}

		cursor.close();

		// returning labels
		return labels;
	}



	public List<String> getvoterid() {
		List<String> labels = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();

		// Fixed to booth 1. V_status is ordered as text, and rows whose V_status is NULL are
		// excluded because != never holds for NULL.
		Cursor cursor = db.rawQuery(
				"select VoterID  from voterData where BoothNo=1 and V_status != 'Notconfirmed' order by V_status asc",
				null);

		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(0));

			} while (cursor.moveToNext());
		}

		cursor.close();
		return labels;
	}

	public List<String> getvoterstatus(String id) {
		List<String> labels = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT VoterID from voterData where V_status=?",
				new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(0));

			} while (cursor.moveToNext());
		}

		cursor.close();

		// returning labels
		return labels;

	}

	public List<String> getboothid(String id) {
		List<String> labels = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT boothno from booths where active='Y' and area= ?",
				new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(0));

			} while (cursor.moveToNext());
		}

		cursor.close();

		// returning labels
		return labels;

	}
	
public String getboothidldm(String id) {
	String labels = "";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT boothno from booths where active='Y' and area= ?",
				new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {
				// Booth numbers are appended with no separator, so booths '1' and '2' give '12';
				// no matching booths gives the empty string.
				labels = labels + cursor.getString(0);

			} while (cursor.moveToNext());
		}

		cursor.close();

		// returning labels
		return labels;

	}




	public String getmblno() {
		String labels = "";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT v.VoterId,v.Mobile FROM voterData v,booths b" +
	              " WHERE v.BoothNo=b.boothno and b.active='Y' and Mobile!=''", null);
		if (cursor.moveToFirst()) {
			do {

				// Each row adds 'VoterID-Mobile#': voters 101 and 102 give
				// '101-5550001#102-5550002#', the format updatetrf expects.
				labels = labels + cursor.getString(0) + '-'	+ cursor.getString(1) + '#' ;

			} while (cursor.moveToNext());
		}

		cursor.close();

		// returning labels
		return labels;
	}

	public List<String> getmblnoid() {
		List<String> labels = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT v.VoterID FROM voterData v,booths b " +
				                    "WHERE v.BoothNo=b.boothno and b.active='Y' and Mobile!=''", null);
		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(0));

			} while (cursor.moveToNext());
		}

		cursor.close();

		// returning labels
		return labels;
	}

	public void insertvoterdata(String id, String vid, String addr, String age,
			String gen, String fullnm, String snm, String fnm, String sm, String fid, String eid, String bid, String vStatus)

	{

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("VoterID", vid);
		values.put("Addresss", addr);
		values.put("Age", age);
		values.put("Sex", gen);
		values.put("FullNameM", fullnm);
		values.put("Sname", snm);
		values.put("Fname", fnm);
		values.put("SocietyM", sm);
		values.put("FamilyId", fid);
		values.put("ElectionId", eid);
		values.put("BoothNo", bid);
		values.put("V_status", vStatus);

		// SQLiteDatabase.insert reports a failure such as a duplicate _id by returning -1 instead
		// of throwing, and that result is not passed back.
		db.insert("voterData", null, values);
	}
	
	public void deletevoterdata() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Empties voterData only; booths and Config keep their rows.
		db.execSQL("delete from "+DATABASE_TABLE);
		Log.d("All Record deleted", "ssssssss");
		}

	public void insertboothdata(String id, String lno, String bno, String area,
			String namee, String namem, String ttl, String frmid, String toid, String male,String female,String active)
	
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("list_number", lno);
		values.put("boothno", bno);
		values.put("area", area);
		values.put("nameE", namee);
		values.put("nameM", namem);
		values.put("total", ttl);
		values.put("fromid", frmid);
		values.put("toid", toid);
		values.put("male", male);
		values.put("female", female);
		values.put("active", active);
		
		// As with voter rows, a failed insert returns -1 without throwing.
		db.insert("booths", null, values);
	}
	public void deleteboothdata() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from booths");
		Log.d("All Record deleted", "ssssssss");
		}
	// Assigns each voter the booth whose fromid..toid range contains its VoterID
	public String updateboothinvoterdata() {
		String labels = "";

		SQLiteDatabase db = this.getReadableDatabase();
		// For each booth, one UPDATE sets BoothNo on voters whose VoterID lies between fromid and
		// toid inclusive. How VoterID compares with the bound values follows SQLite's type
		// affinity for that column. Booth rows arrive in no fixed order, so where ranges overlap,
		// the booth processed last wins. Voters outside every range keep their old BoothNo. Run
		// this after both tables are loaded.
		String selectQuery = "select b.boothno,b.fromid,b.toid from booths b";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				db.execSQL("UPDATE voterData  SET BoothNo = ? where VoterID >= ? AND VoterID <= ?",
						new Object[] { cursor.getString(0), cursor.getString(1), cursor.getString(2) });

			} while (cursor.moveToNext());
		}

		cursor.close();

		// Always returns the empty string.
		return labels;
	}

	// ------ Function for reading config data ---------//

	public Cursor Configdata() {

		// Returns the columns that insert and updateconfig write, for every Config row.
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;
		String selectQuery = "SELECT _id,usermail_id,usermobile,user_name,ipadd from Config";
		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		return cursor;
	}
	
	public void insertsociety(String name,String mname,String lname,String age,String sex)

	{
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("mname", mname);
		values.put("lname", lname);
		values.put("age", age);
		values.put("sex", sex);
		// One row per call in the society table, holding the five given values.
		db.insert("society", null, values);
	}
	
	public Cursor getbooths() {

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor;
		// Every booth row, active or not, with all columns.
		String selectQuery = "select * from booths";
		cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		return cursor;
	}

}
