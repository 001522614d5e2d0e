/*
 * Value object binding a crash report to a required session id and a report file, exposed through
 * FileRecord's mode, name and file accessors. Equality with any FileRecord is decided through
 * those accessors.
 */
package unnamed;

import java.io.File;

public final class ReportWithSessionId
  extends FileRecord
{
  public final CrashReport report;
  public final File reportFile;
  public final String sessionId;
  
  /**
   * The report is accepted as a CrashReportImpl but stored and returned as CrashReport.
   */
  public ReportWithSessionId(CrashReportImpl paramReport, String paramString, File paramFile) {
	this.report = paramReport;
    // Only sessionId is null-checked. report and reportFile are stored as passed in.
    if (paramString == null)
      throw new NullPointerException("Null sessionId");
    this.sessionId = paramString;
    this.reportFile = paramFile;
  }
  
  @Override
  public final File file()
  {
    return this.reportFile;
  }
  
  @Override
  public final String name()
  {
    return this.sessionId;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (paramObject == this) {
      return true;
    }
    if ((paramObject instanceof FileRecord))
    {
      FileRecord other = (FileRecord)paramObject;
      // Report, session id and file must all match. The other record's values are read through its
      // accessors, so any FileRecord implementation can compare equal.
      if (!((this.report.equals(other.mode())) && (this.sessionId.equals(other.name())) && (this.reportFile.equals(other.file())))) {
        bool = false;
      }
    }
    else
    {
      return false;
    }
    return bool;
  }
  
  @Override
  public final int hashCode()
  {
	  // Combines the same three fields that equals compares, so equal records hash alike.
	  return (1000003 * (1000003 * (1000003 * 1 ^ this.report.hashCode()) ^ this.sessionId.hashCode()) ^ this.reportFile.hashCode());
  }
  
  @Override
  public final CrashReport mode()
  {
    return this.report;
  }
  
  @Override
  public final String toString()
  {
    return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
  }
}
