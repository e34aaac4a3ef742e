/*
 * Serializes one object to a file with Java object streams and reads it back, printing stack
 * traces and reporting failure as false or null instead of throwing. saveObject replaces any
 * existing file before writing, and loadObject turns a path into a File that loadObjectFromFile
 * reads.
 */
package orca.ads.demo.myadlibrary.internal.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 对象序列化到文件 以及从文件读取对象
 * 		FileStore
 */
public class ObjectFileStore {
	/**
	 * @param object 要序列化的对象
	 * @param filePathName  文件路径(不能为空字符串)(绝对路径，请新建文件时自行加上文件名)
	 * @return 返回序列化 是否成功（如果不存在则自动创建）
	 */
	public static boolean saveObject(Object object, String filePathName){
		// Null objects and blank paths, such as "  \t", are rejected before any file is touched.
		if(object == null || StringUtil.isBlank(filePathName)){
			return false;
		}
		boolean bool = false;
		FileOutputStream fileOut = null;
		ObjectOutputStream out = null;
		try {
			File file = new File(filePathName);
			// An existing file is deleted and then recreated by the FileOutputStream below, so old
			// content is replaced rather than appended to.
			if (file.exists()) {
				file.delete();
			}else{
				FileUtils.createFile(filePathName);
			}
			fileOut = new FileOutputStream(filePathName);
			out = new ObjectOutputStream(fileOut);
			out.writeObject(object);
			out.flush();
			// Set only after writeObject and flush both succeed; a non-Serializable object throws
			// NotSerializableException, an IOException, so the method returns false.
			bool = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bool = false;
		} catch (IOException e) {
			e.printStackTrace();
			bool = false;
		}finally{
			try {
				if(fileOut != null){
					fileOut.close();
				}
				if(out != null){
					out.close();
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bool;
	}
	/**
	 * @param filePathName 序列化文件的路径（绝对路径）
	 * @return 返回 对应的对象
	 */
	public static Object loadObject(String filePathName){
		if(filePathName == null || filePathName.equals("")){
			return null;
		}
		File file = new File(filePathName);
		if(!file.exists()){
			file = FileUtils.createFile(filePathName);					
		}
		return loadObjectFromFile(file);
	}
	
	/**
	 * @return 返回反序列化得到的对象，如果file无效返回null
	 */
	public static Object loadObjectFromFile(File file){
		Object object = null;
		// A null or absent file gives null without opening a stream; read, format and
		// missing-class errors are caught and also leave the result null.
		if(file == null || !file.exists()){
			return null;
		}
		FileInputStream fileIn = null;
		ObjectInputStream in = null;
		try{
			fileIn = new FileInputStream(file);
			in = new ObjectInputStream(fileIn);
			object = in.readObject();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(StreamCorruptedException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}finally{
			try {
				if(fileIn != null){
					fileIn.close();
				}
				if(in != null){
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return object;
	}	
}
