package com.syritix.adapter.business.common.util;

import com.syritix.core.util.DCAException;

import java.io.File;
import java.sql.Timestamp;

/**
 * Exception that, in its payload constructor, builds a lookup key from its type and number and
 * writes an entry to the adapter error file.
 */
public class AdapterException extends DCAException {

	public static String NEWLINER = System.getProperty("line.separator");
	public static String FILESEPARATOR = System.getProperty("file.separator");
	public static String TABSPACER = "\t";
	
     
    protected String ErrorPayLoad=null;
    
    	public AdapterException(String className,
			String methodName, String errorNo,
			String errorType,Exception parentException) {
		
		super(className,methodName,errorNo,errorType,parentException) ;
	
	}
     public AdapterException(String className,
			String methodName, String errorNo,
			String errorType) {

		super(className,methodName,errorNo,errorType) ;
	
	}
    
	/**
	 * Unlike the other constructors, this one sets the fields itself, stamps the creation time and
	 * calls raiseError, so errorNo is rewritten to the lookup key.
	 */
	public AdapterException(String className,
			String methodName, String errorNo,
			String errorType,String strErrorPayLoad) {

		super();
		
		this.className  = className;
		this.methodName = methodName;
		this.errorNo    = errorNo;
		this.errorType   = errorType;
		this.timeStamp = new Timestamp(System.currentTimeMillis());
		ErrorPayLoad=strErrorPayLoad;
		raiseError(errorNo);
	}
	/**
	 * Builds the lookup key for the error and logs it to the error file. The key has the form
	 * error.lookup.<Error Type>.<Error No> where Error Type is INFO, WARN, EROR or FATL
	 * (from the error types I, W, E and S). An empty or missing error number becomes 9999.
	 * @param szErrorNo String
	 */
	public void raiseError(String szErrorNo) {
				String pre = "error.lookup";
                exceptionId = super.setExceptionId() ;
				try {	
					// A null or empty error number becomes 9999, so the key always ends in a
					// number.
					if ( ("").equals(szErrorNo) || szErrorNo == null )
						szErrorNo = "9999";	
					// Types other than I, W, E or S get no infix, giving a key like
					// error.lookup9999 with no dot before the number.
					if ( "I".equalsIgnoreCase(errorType))
						pre = pre + ".INFO.";
					else
					if ( "W".equalsIgnoreCase(errorType))
						pre = pre + ".WARN.";
					else
					if ( "E".equalsIgnoreCase(errorType))
						pre = pre + ".EROR.";
					else
					if ( "S".equalsIgnoreCase(errorType))
						pre = pre + ".FATL.";
					
				} catch (Exception e){
					e.printStackTrace();	
				}
			
				// This overwrites errorNo, so getErrorNo afterwards returns the full key rather
				// than the number passed in.
				errorNo = pre + szErrorNo;
				
				logErrorFile(this, parentException);
	}

	/**
	 * This method is used to log the error to a physical file. The file is taken from the system
	 * property AdapterErrorFile; when it grows too large it is renamed to a dated backup.
	 *
	 * @param dcaEx AdapterException
	 * @param ex Exception
	 * @return true when the entry was written
	 */
	public synchronized static boolean logErrorFile(AdapterException dcaEx, Exception ex) {	
			boolean status = false;
	        java.io.OutputStream fo = null;
	        java.io.PrintStream ps = null;
	        String errorType = dcaEx.getErrorType();
	        String className=dcaEx.getClassName();
	        String methodName = dcaEx.getMethodName();
	        String message = null;
	        String errorNo = dcaEx.getErrorNo();
	        String fileName = null;
	        java.util.Date date = new java.util.Date();
	        boolean appendfile = true;
	        java.util.ArrayList paramList = dcaEx.getMsgList();
	        message = dcaEx.getMessage();
	        Timestamp loggedTs=dcaEx.timeStamp;
	        String excepId=dcaEx.getExceptionId();
	        long fileSize = 0;
	              
	        // With no AdapterErrorFile property set, the file falls back to a fixed Windows path.
	        fileName = System.getProperty("AdapterErrorFile","C:\\AdapterErrorFile.err");
	        System.out.println("The AdapterErrorFile used is " + fileName);
	        boolean fileOpenedFlg = false;
	       
			try {
				java.io.File file = new File(fileName);
	            fileSize = file.length();
	            // 2097152 bytes is 2 MB; at that size the file is renamed to
	            // name_yy.MM.dd_kk.mm.ss.ext and a new empty file is created.
	            if (fileSize > 2097152L ) {
	                //Create Backup Name
	                java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yy.MM.dd_kk.mm.ss");
	                // A name without a dot has no extension: the date goes at its end. The
	                // absolute path gives a bare file name its folder.
	                int extIndex = file.getName().lastIndexOf(".") < 0 ? file.getName().length() : file.getName().lastIndexOf(".");
	                String newFileName = file.getAbsoluteFile().getParent() + FILESEPARATOR +
	                					 file.getName().substring(0,extIndex) +
	                                     "_" + dateFormat.format(new java.util.Date(System.currentTimeMillis())) +
	                                     file.getName().substring(extIndex);
	                java.io.File bkpFile = new java.io.File(newFileName);
	                //Rename Old file
	                file.renameTo(bkpFile);
	                file = null;
	                bkpFile = null;
	                //Create new File
	                file = new java.io.File(fileName);
	                System.out.println(file.createNewFile());
	                file = null;
	                System.out.println("Max size reached. Old file renamed to: " + newFileName);
	            }else {
	                file = null;
	            }
						String source = NEWLINER + date + TABSPACER + NEWLINER
								+"Class Name : "+className +NEWLINER+ "Method Name : " + methodName+NEWLINER
								+"ExceptionId : " + excepId+NEWLINER+ "Error Number : " + errorNo  + NEWLINER 
								+ "Error Description :" + message 
								+ NEWLINER+"Logged Timestamp :"+loggedTs.toString()+NEWLINER;
	                // The file is opened for appending, so entries accumulate until the next
	                // rotation.
	                fo = new java.io.FileOutputStream(fileName, appendfile);
	                fileOpenedFlg = true;
	                ps = new java.io.PrintStream(fo);
	                ps.println(source);
	                // SQL failures also log the vendor error code and then every entry of the
	                // message list, one per line.
	                if (ex instanceof java.sql.SQLException) {
	                    ps.println("SQL Error Code = " + ((java.sql.SQLException) ex).getErrorCode());
	                    source += ((java.sql.SQLException) ex).getErrorCode();
	                    ps.println("SQL Statement is ");    
	                    if (paramList != null) {
	                        int paramListSize = paramList.size();
	                        for(int count = 0; count < paramListSize; count++) {
	                            ps.println(paramList.get(count));
	                        }
	                    }
	                }
	                // Stack traces are written only for type S, and only when there is a parent
	                // exception.
	                if ("S".equalsIgnoreCase(errorType)) {
	                    if(ex != null) {
	                        ex.printStackTrace(ps);
	                    }
	                }
	                status = true;
	        	} catch (Exception e){
					e.printStackTrace();
				} finally {
	                try {
	                    // The flag prevents close from being called on a stream that was never
	                    // opened; closing fo also ends the PrintStream's output.
	                    if (fileOpenedFlg) {
	                        fo.close();
	                    }			            
	                } catch (Exception es) {
	                    es.printStackTrace();
	                }
	            }
	     return status;   
	}
	public String getErrorPayLoad() {
		return ErrorPayLoad;
	}
	public void setErrorPayLoad(String errorPayLoad) {
		ErrorPayLoad = errorPayLoad;
	}
	
}
