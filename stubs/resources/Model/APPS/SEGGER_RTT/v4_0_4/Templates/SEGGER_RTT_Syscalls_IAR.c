/* Stand-in for the RTT library's IAR system calls SEGGER_RTT_Syscalls_IAR.c, target-side C that no registry here serves. */
