CREATE TABLE voterData (_id INTEGER PRIMARY KEY, VoterID INTEGER, Name TEXT, FullNameM TEXT, Sname TEXT, Fname TEXT, Age TEXT, Sex TEXT, Addresss TEXT, Society TEXT, SocietyM TEXT, FamilyId TEXT, ElectionId TEXT, BoothNo INTEGER, Mobile TEXT, V_status TEXT, active TEXT, mobile_trf TEXT, voter_status_trf TEXT);
CREATE TABLE booths (_id INTEGER PRIMARY KEY, list_number TEXT, boothno INTEGER, area TEXT, nameE TEXT, nameM TEXT, total TEXT, fromid INTEGER, toid INTEGER, male TEXT, female TEXT, active TEXT);
CREATE TABLE Config (_id INTEGER PRIMARY KEY, usermail_id TEXT, usermobile TEXT, user_name TEXT, ipadd TEXT, active TEXT, fromuser TEXT, nishani TEXT);
CREATE TABLE society (_id INTEGER PRIMARY KEY, name TEXT, mname TEXT, lname TEXT, age TEXT, sex TEXT);
INSERT INTO Config VALUES (1, '', '', '', '', '', '', '');
